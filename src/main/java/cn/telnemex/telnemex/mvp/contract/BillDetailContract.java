/*
 * Links a bill-detail screen to its source. fetchBillDetail takes userId, billId and an int type
 * and emits a BaseJson wrapping one BillDetailBean, which the view receives through
 * showBillDetail.
 */
package cn.telnemex.telnemex.mvp.contract;

import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.BillDetailBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * == 账单详情
 */
public interface BillDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface BillDetailView extends IView {
        void showBillDetail(BillDetailBean billDetail);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface BillDetailModel2 extends IModel {

        Observable<BaseJson<BillDetailBean>> fetchBillDetail(String userId, String billId, int type);
    }
}
