package huta.bluesky.inc.item;

import java.io.Serializable;

/**
 * One lesson of the list: its id from 1, its title and the name of its HTML page in assets/data.
 */
public class MainItem implements Serializable {
    private int mIdMain;
    private String mTitleMain;
    private String mHtmlMain;

    public MainItem(int mId, String mTitle, String mHtml) {
        mIdMain = mId;
        mTitleMain = mTitle;
        mHtmlMain = mHtml;
    }

    public int getIdMain() {
        return mIdMain;
    }

    public String getTitleMain() {
        return mTitleMain;
    }

    public String getHtmlMain() {
        return mHtmlMain;
    }
}
