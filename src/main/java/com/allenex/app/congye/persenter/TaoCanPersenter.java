/*
 * Loads the package goods list for the stored subject and shows it. getData shows loading, then
 * either starts the request or shows a network error. setData shows the list, an empty state, or
 * one of two error messages.
 */
package com.allenex.app.congye.persenter;

import com.alibaba.fastjson.JSON;
import com.allenex.app.congye.utils.NetworkUtil;
import com.allenex.app.congye.view.classroom.fragment.TaoCanView;
import com.allenex.mainclient.model.bean.course.TaoCanBean;
import com.allenex.mainclient.model.local.SharedPrefHelper;
import com.allenex.mainclient.model.mvp.BasePersenter;
import com.allenex.mainclient.model.remote.ApiClient;
import com.allenex.mainclient.model.remote.ParamsUtils;

import java.util.List;

import org.json.JSONObject;

public class TaoCanPersenter extends BasePersenter<TaoCanView> {

    @Override
    public void attachView(TaoCanView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void getData() {
        getMvpView().showLoading();
        if(NetworkUtil.isNetworkAvailable(getMvpView().context())){
            apiModel.getData(ApiClient.getClient().taocanList(ParamsUtils.taocanList(SharedPrefHelper.getInstance(getMvpView().context()).getSubjectId())));
        }else{
            getMvpView().showNetError();
        }
    }

    @Override
    public void setData(String obj) {
        try{
            JSONObject object = new JSONObject(obj);
            // Success is the exact string "1000"; other codes show the data-error message rather
            // than the parse-failure one.
            if(object.getJSONObject("result").getString("code").equals("1000")){
                List<TaoCanBean> beanList = JSON.parseArray(object.getJSONObject("body").getString("goodsList"), TaoCanBean.class);
                // A missing or empty goodsList shows the empty state instead of an empty list.
                if(beanList != null && beanList.size() > 0){
                    getMvpView().showData(beanList);
                }else{
                    getMvpView().showEmpty();
                }
            }else{
                getMvpView().showError("数据加载错误");
            }
        }catch (Exception e){ e.printStackTrace();
            getMvpView().showError("数据加载失败");
        }
    }

    @Override
    public void onError(Exception e) {
        getMvpView().showError("请检查您的网络");
    }
}
