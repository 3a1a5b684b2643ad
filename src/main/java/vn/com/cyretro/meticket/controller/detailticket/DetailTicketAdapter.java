/*
 * Pager adapter with one detail fragment per ticket, all created up front in list order.
 */
package vn.com.cyretro.meticket.controller.detailticket;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.meticket.entity.TicketChecked;

public class DetailTicketAdapter extends FragmentStatePagerAdapter {

    public List<DetailTicketFragment> fragments = new ArrayList<>();
    public List<TicketChecked> imageTicketList ;

    public DetailTicketAdapter(FragmentManager fm, List<TicketChecked> imageTicketList) {
        super(fm);
        this.imageTicketList = imageTicketList;
        // An empty list gives a count of zero; a null list throws here.
        if (imageTicketList.size() > 0) {
            for (int k = 0; k < imageTicketList.size(); k++) {
                fragments.add(new DetailTicketFragment());
            }
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The same fragment is rebound each time the pager asks for this position, so the ticket
        // list must keep at least as many entries as there are fragments.
        DetailTicketFragment fragment = fragments.get(position);
        fragment.bindData(imageTicketList.get(position));
        return fragment;
    }
}
