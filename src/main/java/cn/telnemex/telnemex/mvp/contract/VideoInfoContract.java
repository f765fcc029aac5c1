/*
 * Declares a video info lookup. The model fetches one VideoInfo by userId, videoId and type, and
 * the view shows it through showVideoInfo. The view also has getActivity2, which returns void, and
 * a callback for a failed load.
 */
package cn.telnemex.telnemex.mvp.contract;

import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.VideoInfo;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface VideoInfoContract {

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface VideoInfoView extends IView {
         void showVideoInfo(VideoInfo bean);
         void getActivity2();

         void onLoadFailed();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface VideoInfoModel extends IModel {

        Observable<BaseJson<VideoInfo>> fetchVideoInfo(String userId, String videoId, String type);

    }
}
