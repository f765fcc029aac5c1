/*
 * Both interfaces add nothing to EmptyContract's, so this screen has only what EmptyView and
 * EmptyModel declare.
 */
package cn.telnemex.telnemex.mvp.contract;

/**
 * 启动页: the splash screen's view and model are the empty ones.
 */
public interface SplashContract {
    interface View extends EmptyContract.EmptyView {
    }

    interface Model extends EmptyContract.EmptyModel {
    }
}
