/*
 * A tab model that holds no repository and makes no data calls; its only behaviour is a debug log
 * when a lifecycle it observes pauses.
 */
package cn.telnemex.telnemex.mvp.model;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import app.logging.Logger;

import cn.telnemex.telnemex.mvp.contract.TabContract;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;

@ActivityScope
public class ChatModel extends BaseModel implements TabContract.TabModel {

    protected ChatModel() {
        // Passes null, so the inherited repository manager stays unset.
        super(null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Logger.debug("Release Resource");
    }
}
