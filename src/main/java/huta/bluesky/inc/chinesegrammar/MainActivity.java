/*
 * Builds a numbered lesson list from two parallel string-array resources, shows it in the list
 * view through an adapter, and re-filters that adapter whenever the search text changes.
 */
package huta.bluesky.inc.chinesegrammar;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import huta.bluesky.inc.adapter.MainAdapter;
import huta.bluesky.inc.item.MainItem;

import java.util.ArrayList;

/**
 * The list of lessons, with a search field that filters it as the text changes.
 */
public class MainActivity extends Activity {
    private EditText mEdtSearch;
    private ListView mLvMain;
    private ArrayList<MainItem> mArrMain;
    private MainAdapter mMainAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The order matters: views must be found before the adapter is attached, and the data must
        // be loaded before the adapter is built.
        onGetForWidget();
        onLoadData();
        onSetupAdapter();
        // The listener goes last because onTextChanged uses mMainAdapter, which would still be
        // null before onSetupAdapter.
        onEventForWidget();
    }

    private void onGetForWidget() {
        mEdtSearch = findViewById(R.id.main_edt_search);
        mLvMain = findViewById(R.id.main_lv);
    }

    private void onLoadData() {
        String[] mTitles = getResources().getStringArray(R.array.main_titles);
        String[] mPages = getResources().getStringArray(R.array.main_pages);
        mArrMain = new ArrayList<>();
        // Loops over titles only, so each title needs a matching page; a shorter pages array
        // throws ArrayIndexOutOfBoundsException, and extra pages are ignored.
        for (int i = 0; i < mTitles.length; i++) {
            // Numbers are one-based: the title at index 0 gets 1.
            mArrMain.add(new MainItem(i + 1, mTitles[i], mPages[i]));
        }
    }

    private void onSetupAdapter() {
        mMainAdapter = new MainAdapter(this, mArrMain);
        mLvMain.setAdapter(mMainAdapter);
    }

    private void onEventForWidget() {
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Passes the whole current text on each change, so every keystroke re-runs the
                // filter.
                mMainAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
