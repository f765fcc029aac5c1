/*
 * View and model extend NullContract2's without adding members, so the screen has only what those
 * declare.
 */
package cn.telnemex.telnemex.mvp.contract;

/**
 * 有奖建议: the screen only collects photos, so the contract adds nothing to NullContract2.
 */
public interface SuggestPrizeContract {
    interface View extends NullContract2.NullView {
    }

    interface Model extends NullContract2.NullModel {
    }
}
