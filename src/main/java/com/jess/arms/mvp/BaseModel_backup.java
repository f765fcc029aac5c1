package com.jess.arms.mvp;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jess.arms.integration.IRepositoryManager;

/**
 * <p>描述：Model基类</p>
 *
 * 1.在框架中 {@code BaseModel_backup} 只是作为一个 Model 的基类,给 Model 提供了获取 RepositoryManager 的方法
 *
 * 2.{@link BaseModel_backup} 已经继承与 {@link LifecycleObserver}, 所以默认已经具备 {@link Lifecycle.Event#ON_DESTROY} 事件的接收资格
 *
 * 3.所以不需要接收 Activity 生命周期的 Model 可以按需实现 LifecyclerObserver 实现自己想接收的事件
 */
public class BaseModel_backup implements LifecycleObserver, IModel {
    protected IRepositoryManager mRepositoryManager;//用于管理网络请求层,以及数据缓存层

    /**
     * Holds the manager until onDestroy(); subclasses must not use mRepositoryManager after that,
     * since it is then null.
     */
    public BaseModel_backup(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        // After this call mRepositoryManager is null, so any later request through it throws
        // NullPointerException.
        mRepositoryManager = null;
    }

    /**
     * Runs on the owner's ON_DESTROY event; this only takes effect once the model has been added
     * as an observer of that owner's Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        //把自己从 Activity 生命周期的监听中移除
        owner.getLifecycle().removeObserver(this);
    }
}
