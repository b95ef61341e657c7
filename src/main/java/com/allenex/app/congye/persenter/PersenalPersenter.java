/*
 * Fetches the current user's profile and shows it. On result code 1000 the body is parsed into
 * UserInfo, the raw body JSON is stored in shared preferences, and the view is updated. Other
 * codes and any parse exception show error messages.
 */
package com.allenex.app.congye.persenter;

import com.alibaba.fastjson.JSON;
import com.allenex.app.congye.view.persenal.PersenalView;
import com.allenex.mainclient.model.bean.user.UserInfo;
import com.allenex.mainclient.model.local.SharedPrefHelper;
import com.allenex.mainclient.model.mvp.BasePersenter;
import com.allenex.mainclient.model.remote.ApiClient;
import com.allenex.mainclient.model.remote.ParamsUtils;

import org.json.JSONObject;

public class PersenalPersenter extends BasePersenter<PersenalView> {
    @Override
    public void getData() {
        apiModel.getData(ApiClient.getClient().myUserInfo(ParamsUtils.persenal()));
    }

    @Override
    public void setData(String obj) {
        try{
            JSONObject object = new JSONObject(obj);
            if(object.getJSONObject("result").getInt("code") == 1000){
                UserInfo userInfo = JSON.parseObject(object.getString("body"), UserInfo.class);
                // The unparsed body string is saved, not the UserInfo object.
                SharedPrefHelper.getInstance(getMvpView().context()).setUserInfo(object.getString("body"));
                getMvpView().show(userInfo);
            }else{
                getMvpView().showError("请求错误");
            }
        }catch (Exception e){ e.printStackTrace();
            getMvpView().showError("加载信息失败");
        }
    }
}
