// Stand-in for com.recyclerviewpager.TabLayoutSupport of the recyclerviewpager library: fills a
// TabLayout with one tab per entry and moves the pager to the page of the selected tab.
package com.recyclerviewpager;

import android.support.design.widget.TabLayout;

import java.util.List;

import wir.hitex.recycler.Hitex_TabLayout;

public class TabLayoutSupport {

	public static void setupWithViewPager(TabLayout tabLayout, final RecyclerViewPager pager, List<Hitex_TabLayout.TextIcons> entries) {
		tabLayout.removeAllTabs();
		for (Hitex_TabLayout.TextIcons e : entries) {
			tabLayout.addTab(tabLayout.newTab().setText(e.getText())
					.setIcon(e.getIcon() == null ? null : e.getIcon().getObject()));
		}
		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				pager.scrollToPosition(tab.getPosition());
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}
		});
		pager.scrollToPosition(Math.max(tabLayout.getSelectedTabPosition(), 0));
	}
}
