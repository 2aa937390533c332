/*
 * Backs a list of numbered titles with one row per MainItem and lets a text filter narrow that
 * list. getView draws from mArrMain, the list shown right now. The filter always searches
 * mArrOriginMain, the full list passed to the constructor, and then swaps mArrMain for the result
 * and asks the list to redraw. Tapping a row puts the item in a Bundle under "bsi_obj", puts that
 * Bundle under "bsi_data", and opens DetailActivity with it. An AppLovin interstitial may follow.
 */
package huta.bluesky.inc.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import huta.bluesky.inc.chinesegrammar.DetailActivity;
import huta.bluesky.inc.chinesegrammar.R;
import huta.bluesky.inc.data.PrefeData;
import huta.bluesky.inc.item.MainItem;
import huta.bluesky.inc.support.AppLovinSupport;
import huta.bluesky.inc.support.FunctionSupport;

import java.util.ArrayList;

public class MainAdapter extends BaseAdapter implements Filterable {
    /**
     * The full list that the filter searches. The filter never changes it, except to replace null
     * with an empty list.
     */
    private ArrayList<MainItem> mArrOriginMain;
    /**
     * The list on screen. It starts as the same object as mArrOriginMain and is replaced by every
     * published filter result.
     */
    private ArrayList<MainItem> mArrMain;
    private LayoutInflater mInflater;
    private Typeface mTypeFont;
    private Activity mActivity;
    private FunctionSupport mFunctionSupport;
    private PrefeData mPreData;
    private AppLovinSupport mAppLovinSupport;

    public MainAdapter(Activity mAct, ArrayList<MainItem> mArrItems) {
        mActivity = mAct;
        mArrMain = mArrItems;
        mArrOriginMain = mArrItems;

        mInflater = LayoutInflater.from(mActivity);
        // The font is loaded from assets once here and reused for each row's number.
        mTypeFont = Typeface.createFromAsset(mActivity.getAssets(), "fonts/OswaldRegular.ttf");
        mFunctionSupport = new FunctionSupport(mActivity);
        mAppLovinSupport = new AppLovinSupport(mActivity);
        mPreData = new PrefeData(mActivity);
    }
    @Override
    public int getCount() {
        // The count follows the filtered list, so the row count shrinks while a query is active.
        return mArrMain.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        MainHolder mHolder;
        // Holder pattern: a freshly inflated row looks up its views once and keeps them in its
        // tag, so a recycled row skips the findViewById calls.
        if (convertView == null) {
            mHolder = new MainHolder();
            convertView = mInflater.inflate(R.layout.row_main, null);

            mHolder.mLnlMain = convertView.findViewById(R.id.row_lnl_main);
            mHolder.mTxtNumber = convertView.findViewById(R.id.row_txt_number);
            mHolder.mTxtTitle = convertView.findViewById(R.id.row_txt_tittle);

            mHolder.mTxtNumber.setTypeface(mTypeFont);

            // Title setup runs only when a row is inflated, and recycled rows keep it.
            // setSelected(true) is what lets a marquee-ellipsized TextView scroll.
            mFunctionSupport.onGetDataSetting(mActivity, mHolder.mTxtTitle, null);
            mHolder.mTxtTitle.setSelected(true);

            convertView.setTag(mHolder);
        } else {
            mHolder = (MainHolder) convertView.getTag();
        }

        final MainItem mainItem = mArrMain.get(i);

        int iId = mainItem.getIdMain();
        // Pads one-digit ids so numbers line up: id 7 shows "07" and id 12 shows "12".
        if (iId<10) {
            mHolder.mTxtNumber.setText("0"+iId);
        } else {
            mHolder.mTxtNumber.setText(""+iId);
        }

        mHolder.mTxtTitle.setText(mainItem.getTitleMain());

        // The listener is set again on every bind. Otherwise a recycled row would still open the
        // item it showed before.
        mHolder.mLnlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(mActivity, DetailActivity.class);

                Bundle mBundle = new Bundle();
                mBundle.putSerializable("bsi_obj", mainItem);

                mIntent.putExtra("bsi_data", mBundle);
                mActivity.startActivity(mIntent);
                // Show applovin inter
                if (mPreData.onGetNoAds("ads")==-1) {
                    mAppLovinSupport.onShowInterAppLovin();
                }
            }
        });

        return convertView;
    }

    @Override 
    public Filter getFilter() {
        // Filter does the matching in performFiltering on a worker thread and hands the results to
        // publishResults on the UI thread.
        Filter mFilter = new Filter() {
            @SuppressWarnings("unchecked")
            @Override 
            protected void publishResults(CharSequence title, Filter.FilterResults results) { 
                mArrMain = (ArrayList<MainItem>) results.values;
                notifyDataSetChanged();
            } 

            @SuppressWarnings("unchecked")
            @Override 
            protected Filter.FilterResults performFiltering(CharSequence title) {
                Filter.FilterResults results = new Filter.FilterResults();
                ArrayList<MainItem> mFiltered = new ArrayList<>();

                if(mArrOriginMain == null)
                    mArrOriginMain = new ArrayList<>();

                // A null or empty query returns the original list object itself, which restores
                // the full list.
                if(title != null && title.length() != 0) {

                    String mQuery = title.toString().toLowerCase();

                    for (int i=0; i< mArrOriginMain.size(); i++) {
                        int iId = mArrOriginMain.get(i).getIdMain();
                        String mIdTitle = "";
                        if (iId<10) {
                            mIdTitle = "0"+iId;
                        } else {
                            mIdTitle = ""+iId;
                        }
                        // Matching uses the padded number, a space, then the title, both
                        // lowercased. For id 3 with title "Le" the text is "03 le", so the queries
                        // "3 l" and "03" both match it.
                        String mTitle = mIdTitle + " " + mArrOriginMain.get(i).getTitleMain();

                        if(mTitle.toLowerCase().contains(mQuery)) {
                            // Each match is copied into a new MainItem, so the filtered rows are
                            // separate objects from the originals.
                            mFiltered.add(new MainItem(mArrOriginMain.get(i).getIdMain(),
                                    mArrOriginMain.get(i).getTitleMain(),
                                    mArrOriginMain.get(i).getHtmlMain()));
                        }
                    }
                    results.count = mFiltered.size();
                    results.values = mFiltered;
                } else {
                    results.count = mArrOriginMain.size();
                    results.values = mArrOriginMain;
                }
                return results;
            }
        };
        return mFilter;
    }

    private class MainHolder {
        LinearLayout mLnlMain;
        TextView mTxtTitle;
        TextView mTxtNumber;
    }
}
