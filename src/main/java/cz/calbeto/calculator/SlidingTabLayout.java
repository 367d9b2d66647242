/*
 * a strip of text tabs built from a ViewPager's adapter, one per page, where clicking a tab moves
 * the pager to that page. setViewPager fills the strip and registers a page listener that only
 * invalidates the view. onDraw then reads the pager's current item and paints a bar under the
 * child at that index, in the colour the TabColorizer gives for it. setDistributeEvenly has to
 * come before setViewPager, since it only shapes tabs added there.
 */
package cz.calbeto.calculator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

//strip of tabs, one for each page of the ViewPager, with a line under the tab of the page shown
public class SlidingTabLayout extends LinearLayout {

    /**
     * gives the bar colour for a page index; it is asked again on every draw.
     */
    public interface TabColorizer {
        int getIndicatorColor(int position);
    }

    /**
     * read only inside setViewPager, so changing it afterwards leaves existing tabs as they are.
     */
    boolean distributeEvenly = false;
    TabColorizer tabColorizer;
    ViewPager viewPager;
    Paint indicatorPaint = new Paint();

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        //the line under the selected tab is drawn in onDraw
        setWillNotDraw(false);
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        this.tabColorizer = tabColorizer;
        // redraws so the bar takes the new colour at once.
        invalidate();
    }

    public void setViewPager(final ViewPager viewPager) {
        this.viewPager = viewPager;
        // clearing old tabs keeps child index equal to page index, which onDraw relies on to find
        // the tab under the bar.
        removeAllViews();
        //one tab for every page, titled by the adapter
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(viewPager.getAdapter().getPageTitle(i));
            tab.setTextColor(Color.WHITE);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(24, 24, 24, 24);
            // each click listener needs its own page index, and the changing loop counter cannot
            // be captured by the anonymous class.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewPager.setCurrentItem(position);
                }
            });
            if (distributeEvenly) {
                // zero width with weight 1 splits the strip equally, so with two tabs each gets
                // half.
                addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            } else {
                addView(tab);
            }
        }
        //move the line whenever another page is selected
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // a redraw is enough, because onDraw reads the current item itself.
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int position = viewPager.getCurrentItem();
        View tab = getChildAt(position);
        indicatorPaint.setColor(tabColorizer.getIndicatorColor(position));
        // the bar spans the tab from its left to its right edge over the bottom 6 pixels of the
        // strip, so a height of 100 fills rows 94 to 100.
        canvas.drawRect(tab.getLeft(), getHeight() - 6, tab.getRight(), getHeight(), indicatorPaint);
    }
}
