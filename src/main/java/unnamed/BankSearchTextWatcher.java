/*
 * Text watcher for the bank search field that restarts a delay on every edit. Each change cancels
 * the fragment's pending timer, and a fresh Timer then schedules a SearchPresenter task, so only
 * the last edit in a quick burst runs it.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Timer;

import vn.com.cyretro.meticket.controller.more.customer.BankListFragment;

public class BankSearchTextWatcher implements TextWatcher {
    public final BankListFragment fragment;

    public BankSearchTextWatcher(BankListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The timer lives on the fragment, so cancelling it here drops the task scheduled by the
        // previous edit.
        if (fragment.timer != null)
            fragment.timer.cancel();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // debounce: run the search 500 ms after the last edit
        fragment.timer = new Timer();
        fragment.timer.schedule(new SearchPresenter(this), 500);
    }
}
