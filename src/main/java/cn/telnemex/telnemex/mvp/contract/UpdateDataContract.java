/*
 * Both interfaces are empty extensions of VoidContract's pair and declare nothing of their own.
 */
package cn.telnemex.telnemex.mvp.contract;

/**
 * 修改资料: the same empty pair as VoidContract, which UpdateDataPresenter takes.
 */
public interface UpdateDataContract {
    interface View extends VoidContract.VoidView {
    }

    interface Model extends VoidContract.VoidModel {
    }
}
