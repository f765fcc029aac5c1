/*
 * Connects the fragment's layout to its view fields and clicks: the constructor finds each view in
 * source by resource id, casts it to the field's type and stores it on target, and eight of those
 * views get a debouncing listener that forwards to target.onViewClicked. The binding keeps its own
 * references to those eight views so that unbind, which must run after binding, can null all
 * thirty view fields on target and then still detach each listener. A second unbind call throws
 * instead of repeating the cleanup.
 */
package cn.telnemex.telnemex.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.FollowView;

import com.flyco.tablayout.SlidingTabLayout;

public class SpecialistHomePageFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; set in the constructor and nulled by unbind, so null means the
     * bindings were already cleared and any later unbind throws.
     */
    private SpecialistHomePageFragment target;

    /**
     * The eight clickable views are held here as well as on target because unbind nulls target's
     * fields before detaching the listeners; these references let it still reach each view
     * afterwards.
     */
    private View viewTextChat;

    private View viewAudioChat;

    private View viewVideoChat;

    private View viewImage;

    private View viewEditBtn;

    private View viewCancelBlack;

    private View viewPrice;

    private View viewPriceClose;

    /**
     * Must run on the UI thread, since it reads views and sets listeners. Each lookup throws if
     * the id is missing from source or the view has another type, so a layout that drops or
     * retypes any of these ids fails here, with fields bound earlier already set and their
     * listeners attached.
     */
    @UiThread
    public SpecialistHomePageFragment_ViewBinding(final SpecialistHomePageFragment target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view: it holds the uncast view from
        // findRequiredView until it is cast, stored and given its listener.
        View view;
        target.mFragSpecialistHomePageViewpager = Utils.findRequiredViewAsType(source, R.id.frag_specialist_home_page_viewpager, "field 'mFragSpecialistHomePageViewpager'", ViewPager.class);
        target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.frag_specialist_home_stl, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
        // Clickable views take two steps instead of findRequiredViewAsType because the uncast view
        // is needed for setOnClickListener and for the retained reference; the description names
        // both the field and onViewClicked so a failed lookup reports both.
        view = Utils.findRequiredView(source, R.id.frag_spccialist_text_chat, "field 'mFragSpccialistTextChat' and method 'onViewClicked'");
        target.mFragSpccialistTextChat = Utils.castView(view, R.id.frag_spccialist_text_chat, "field 'mFragSpccialistTextChat'", LinearLayout.class);
        viewTextChat = view;
        // The debouncing listener drops a click that arrives right after another accepted one, so
        // fast repeated taps do not run onViewClicked twice. All eight listeners call the same
        // target.onViewClicked, which must tell the sources apart by v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.frag_spccialist_audio_chat, "field 'mFragSpccialistAudioChat' and method 'onViewClicked'");
        target.mFragSpccialistAudioChat = Utils.castView(view, R.id.frag_spccialist_audio_chat, "field 'mFragSpccialistAudioChat'", LinearLayout.class);
        viewAudioChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.frag_spccialist_video_chat, "field 'mFragSpccialistVideoChat' and method 'onViewClicked'");
        target.mFragSpccialistVideoChat = Utils.castView(view, R.id.frag_spccialist_video_chat, "field 'mFragSpccialistVideoChat'", LinearLayout.class);
        viewVideoChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views use findRequiredViewAsType, which does the lookup and the cast in one
        // call and attaches no listener.
        target.mFragSpecHomePageIsonline = Utils.findRequiredViewAsType(source, R.id.frag_spec_home_page_isonline, "field 'mFragSpecHomePageIsonline'", TextView.class);
        view = Utils.findRequiredView(source, R.id.frag_spec_home_page_image, "field 'mFragSpecHomePageImage' and method 'onViewClicked'");
        target.mFragSpecHomePageImage = Utils.castView(view, R.id.frag_spec_home_page_image, "field 'mFragSpecHomePageImage'", ImageView.class);
        viewImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mFragSpecHomePageRatingbar = Utils.findRequiredViewAsType(source, R.id.frag_spec_home_page_ratingbar, "field 'mFragSpecHomePageRatingbar'", RatingBar.class);
        target.mFragSpecHomePageSpecid = Utils.findRequiredViewAsType(source, R.id.frag_spec_home_page_specid, "field 'mFragSpecHomePageSpecid'", TextView.class);
        target.mFragSpecHomePageIsCertify = Utils.findRequiredViewAsType(source, R.id.frag_spec_home_page_is_certify, "field 'mFragSpecHomePageIsCertify'", TextView.class);
        target.mFragSpecHomePageServetime = Utils.findRequiredViewAsType(source, R.id.frag_spec_home_page_servetime, "field 'mFragSpecHomePageServetime'", TextView.class);
        target.mFragSpecHomePageServepeople = Utils.findRequiredViewAsType(source, R.id.frag_spec_home_page_servepeople, "field 'mFragSpecHomePageServepeople'", TextView.class);
        target.mFragSpecHomePageFans = Utils.findRequiredViewAsType(source, R.id.frag_spec_home_page_fans, "field 'mFragSpecHomePageFans'", TextView.class);
        view = Utils.findRequiredView(source, R.id.frag_spec_home_page_edit_btn, "field 'mFragSpecHomePageEditBtn' and method 'onViewClicked'");
        target.mFragSpecHomePageEditBtn = Utils.castView(view, R.id.frag_spec_home_page_edit_btn, "field 'mFragSpecHomePageEditBtn'", TextView.class);
        viewEditBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These ids are separate from the clickable frag_spccialist_text_chat container bound
        // above, so they get no listener of their own.
        target.mFragmentSpecChatTv = Utils.findRequiredViewAsType(source, R.id.frag_spccialist_text_chat_tv, "field 'mFragmentSpecChatTv'", TextView.class);
        target.mFragmentSpecChatIv = Utils.findRequiredViewAsType(source, R.id.frag_spccialist_text_chat_iv, "field 'mFragmentSpecChatIv'", ImageView.class);
        target.mFragSpecHomeJobTv = Utils.findRequiredViewAsType(source, R.id.frag_spec_home_job, "field 'mFragSpecHomeJobTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.frag_spec_home_page_cancel_black, "field 'mCancelBlack' and method 'onViewClicked'");
        target.mCancelBlack = Utils.castView(view, R.id.frag_spec_home_page_cancel_black, "field 'mCancelBlack'", TextView.class);
        viewCancelBlack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.frag_spec_home_page_price, "field 'mFragSpecHomePagePrice' and method 'onViewClicked'");
        target.mFragSpecHomePagePrice = Utils.castView(view, R.id.frag_spec_home_page_price, "field 'mFragSpecHomePagePrice'", ImageView.class);
        viewPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mFollowView = Utils.findRequiredViewAsType(source, R.id.frag_spec_home_page_follow_btn, "field 'mFollowView'", FollowView.class);
        // Bound with findRequiredView and no cast, so any View type at frag_parent_view is
        // accepted.
        target.mParentView = Utils.findRequiredView(source, R.id.frag_parent_view, "field 'mParentView'");
        view = Utils.findRequiredView(source, R.id.frag_spec_home_page_price_close, "field 'mFragSpecHomePagePriceClose' and method 'onViewClicked'");
        target.mFragSpecHomePagePriceClose = Utils.castView(view, R.id.frag_spec_home_page_price_close, "field 'mFragSpecHomePagePriceClose'", ImageView.class);
        viewPriceClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The price panel's container and its four price text views below are display-only; only
        // the price icon and its close button, bound above, handle clicks.
        target.mFragSpecHomePagePriceRl = Utils.findRequiredViewAsType(source, R.id.frag_spec_home_page_price_rl, "field 'mFragSpecHomePagePriceRl'", RelativeLayout.class);
        target.mFragSpecHomePageBottomLl = Utils.findRequiredViewAsType(source, R.id.frag_spec_home_page_bottom_ll, "field 'mFragSpecHomePageBottomLl'", LinearLayout.class);
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mFragSpecHomePagePriceAudioTv = Utils.findRequiredViewAsType(source, R.id.frag_spec_home_page_price_audio_tv, "field 'mFragSpecHomePagePriceAudioTv'", TextView.class);
        target.mFragSpecHomePagePriceVideoTv = Utils.findRequiredViewAsType(source, R.id.frag_spec_home_page_price_video_tv, "field 'mFragSpecHomePagePriceVideoTv'", TextView.class);
        target.mFragSpecHomePagePriceAudioTv2 = Utils.findRequiredViewAsType(source, R.id.frag_spec_home_page_price_audio_tv2, "field 'mFragSpecHomePagePriceAudioTv2'", TextView.class);
        target.mFragSpecHomePagePriceVideoTv2 = Utils.findRequiredViewAsType(source, R.id.frag_spec_home_page_price_video_tv2, "field 'mFragSpecHomePagePriceVideoTv2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be nulled before the fragment's fields are cleared
        // through the local.
        SpecialistHomePageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the cleanup below, so any later call hits the check above even if that
        // cleanup throws partway.
        this.target = null;

        // Nulling every bound field means the fragment no longer holds references to these views;
        // fragment code that reads them after unbind gets null.
        target.mFragSpecialistHomePageViewpager = null;
        target.mSlidingTabLayout = null;
        target.mFragSpccialistTextChat = null;
        target.mFragSpccialistAudioChat = null;
        target.mFragSpccialistVideoChat = null;
        target.mFragSpecHomePageIsonline = null;
        target.mFragSpecHomePageImage = null;
        target.mFragSpecHomePageRatingbar = null;
        target.mFragSpecHomePageSpecid = null;
        target.mFragSpecHomePageIsCertify = null;
        target.mFragSpecHomePageServetime = null;
        target.mFragSpecHomePageServepeople = null;
        target.mFragSpecHomePageFans = null;
        target.mFragSpecHomePageEditBtn = null;
        target.mFragmentSpecChatTv = null;
        target.mFragmentSpecChatIv = null;
        target.mFragSpecHomeJobTv = null;
        target.mCancelBlack = null;
        target.mFragSpecHomePagePrice = null;
        target.mFollowView = null;
        target.mParentView = null;
        target.mFragSpecHomePagePriceClose = null;
        target.mFragSpecHomePagePriceRl = null;
        target.mFragSpecHomePageBottomLl = null;
        target.mCoordinatorLayout = null;
        target.mAppBarLayout = null;
        target.mFragSpecHomePagePriceAudioTv = null;
        target.mFragSpecHomePagePriceVideoTv = null;
        target.mFragSpecHomePagePriceAudioTv2 = null;
        target.mFragSpecHomePagePriceVideoTv2 = null;

        // Each anonymous listener holds target, so removing it drops the view's link back to the
        // fragment. These fields cannot be null here: the constructor sets all eight or throws
        // before a binding exists, and a second unbind stops at the check above.
        viewTextChat.setOnClickListener(null);
        viewTextChat = null;
        viewAudioChat.setOnClickListener(null);
        viewAudioChat = null;
        viewVideoChat.setOnClickListener(null);
        viewVideoChat = null;
        viewImage.setOnClickListener(null);
        viewImage = null;
        viewEditBtn.setOnClickListener(null);
        viewEditBtn = null;
        viewCancelBlack.setOnClickListener(null);
        viewCancelBlack = null;
        viewPrice.setOnClickListener(null);
        viewPrice = null;
        viewPriceClose.setOnClickListener(null);
        viewPriceClose = null;
    }
}
