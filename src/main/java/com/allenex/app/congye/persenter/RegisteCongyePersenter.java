/*
 * Handles account registration and requests for an SMS validation code. Phone number, password and
 * code are read from the view each time a request is made. Two flags stop a second request of the
 * same kind from starting while one is in flight.
 */
package com.allenex.app.congye.persenter;

import com.allenex.app.congye.utils.NetworkUtil;
import com.allenex.app.congye.view.user.RegisteCongyeView;
import com.allenex.mainclient.model.mvp.BasePersenter;
import com.allenex.mainclient.model.remote.ApiClient;
import com.allenex.mainclient.model.remote.ParamsUtils;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisteCongyePersenter extends BasePersenter<RegisteCongyeView> {

    /**
     * Set before the register request and cleared in both setData and onError.
     */
    private boolean isLoadDataNow = false;      //是否正在注册
    /**
     * Set only after the network check passes, and cleared on every callback path of the
     * validation-code request.
     */
    private boolean isGetValidNow = false;      //是否正在请求手机验证码

    @Override
    public void attachView(RegisteCongyeView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void getData() {
        //注册
        if(!isLoadDataNow){
            isLoadDataNow = true;
            apiModel.getData(ApiClient.getClient().register(ParamsUtils.registeCongye(getMvpView().phoneNum(), getMvpView().psw(), getMvpView().validNum())));
        }
    }

    @Override
    public void setData(String obj) {
        isLoadDataNow = false;
        try{
            JSONObject object = new JSONObject(obj);
            // On success the message shown is "registered successfully" and registeSuccess is
            // called; on any other code the server's own msg text is shown.
            if(object.getJSONObject("result").getString("code").equals("1000")){
                getMvpView().showError("注册成功");
                getMvpView().registeSuccess();
            }else{
                getMvpView().showError(object.getJSONObject("result").getString("msg"));
            }
        }catch (Exception e){
            // Covers malformed JSON or missing result fields; the flag was already cleared above.
            getMvpView().showError("注册失败");
        }
    }

    @Override
    public void onError(Exception e) {
        // Only clears the flag, so a network failure shows no message from this presenter.
        isLoadDataNow = false;
    }

    /**
     * Matches strings of one or more ASCII letters or digits: "abc123" matches, "ab_1" and "" do
     * not.
     */
    public final String format = "^([A-Za-z]|[0-9])+$";


    /**
     * 从网络获取验证码
     */
    public void getValidCode(){
        if(!isGetValidNow){
            // Without a network the flag is left unset and no loading indicator appears, so the
            // user can retry at once.
            if(NetworkUtil.isNetworkAvailable(getMvpView().context())){
                isGetValidNow = true;
                getMvpView().showLoading();
                Call<String> call = ApiClient.getClient().mobilevalid(ParamsUtils.getMobileValid(getMvpView().phoneNum()));
                // The request runs asynchronously; the flag stays set until onResponse or
                // onFailure runs.
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        getMvpView().hideLoading();
                        if(response.isSuccessful()){
                            isGetValidNow = false;
                            String str = response.body();
                            try{
                                JSONObject object = new JSONObject(str);
                                int code = object.getJSONObject("result").getInt("code");
                                // Code 1002 means the number is already registered; 1000 and 1006
                                // are both treated as "code sent" and switch the button state;
                                // anything else is a failure.
                                if(code == 1002){
                                    getMvpView().showError("该手机号码已注册");
                                }else if(code == 1000){
                                    getMvpView().showError("验证码已发送");
                                    getMvpView().switchBtStatus();
                                }else if(code == 1006){
                                    getMvpView().showError("验证码已发送");
                                    getMvpView().switchBtStatus();
                                }else{
                                    getMvpView().showError("获取验证码失败");
                                }

                            }catch (Exception e){
                                getMvpView().showError("获取验证码失败");
                            }
                        }else{
                            isGetValidNow = false;
                            getMvpView().showError("获取验证码失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        getMvpView().hideLoading();
                        isGetValidNow = false;
                        getMvpView().showError("发送验证码失败");
                    }
                });
            }else{
                getMvpView().showError("当前没有网络");
            }
        }
    }
}
