/*
 * Presenter for the anti-addiction check. checkAnti sends the stored antiToken through the model.
 * The success callback replaces that token with the one returned, saves the ID card status and the
 * global anti-addiction status, tells the view the load succeeded and then picks a view method by
 * response code. The failure callback shows a network dialog. Both callbacks do nothing once the
 * view is finishing, and clearAntiToken resets the token so the next check sends null.
 */
package com.m3839.sdk.anti;

import com.m3839.sdk.common.bean.ErrorBean;
import com.m3839.sdk.common.interfaces.IBaseModel;
import com.m3839.sdk.common.interfaces.OnRequestListener;
import com.m3839.sdk.common.presenter.AbstractPresenter;
import com.m3839.sdk.common.util.LogUtils;
import com.m3839.sdk.common.util.SharedDataUtil;

public final class AntiPresenter extends AbstractPresenter implements IAntiPresenter {
    /**
     * Null until the first successful check or after clearAntiToken; each successful response
     * overwrites it, so every check carries the token from the one before.
     */
    public String antiToken;

    public AntiPresenter(IAntiView view) {
        super(view);
    }

    @Override
    public IBaseModel initModel() {
        return new AntiModel(this);
    }

    @Override
    public void checkAnti(String gameId, final long timeInterval, final int antiType) {
        ((IAntiModel) model).requestAntiCheck(gameId, antiToken, antiType, timeInterval, new AntiCheckCallback() {
            @Override
            public void loadSuccess(Object result) {
                AntiResponseBean antiResponseBean = (AntiResponseBean) result;
                LogUtils.i(TAG, "check loadSuccess");
                // Returning here skips the token, ID card and status updates as well as the view
                // calls, so a reply that lands while the view is closing changes no stored state.
                if (((IAntiView) view).isFinishing()) {
                    return;
                }

                // The cast holds because AntiResponseListener attaches an AntiResultData before
                // its only call to loadSuccess.
                AntiResultData antiResultData = (AntiResultData) antiResponseBean.getData();
                // 更新数据
                SharedDataUtil.setUserIdcardStatus(antiResultData.getIdcardStatus());
                antiToken = antiResultData.getAntiToken();
                // 更新防沉迷状态
                AntiStatusManager.getInstance().setStatus(antiResponseBean.getCode());

                // 回调给界面
                ((IAntiView) view).onAntiLoadSuccess();

                // Codes other than 100 and 200 to 203 get only onAntiLoadSuccess; for example, a
                // missing code is parsed as 0 and falls through with no further view call.
                switch (antiResponseBean.getCode()) {
                    case 100:
                        ((IAntiView) view).onAntiPlayGame();
                        break;
                    case 200:
                        ((IAntiView) view).onAntiPlayGameByHeart(antiResultData);
                        break;
                    case 201:
                        ((IAntiView) view).onAntiPlayGameByHeartAndRemoteCountDown(antiResultData);
                        break;
                    case 202:
                        ((IAntiView) view).onAntiPlayGameByHeartAndLocalCountDown(antiResultData);
                        break;
                    case 203:
                        ((IAntiView) view).onAntiBanGame(antiResultData);
                        break;
                }
            }

            @Override
            public void loadFailure(int code, String msg) {
                LogUtils.i(TAG, "check loadFailure code:" + code + ",msg:" + msg);
                if (((IAntiView) view).isFinishing()) {
                    return;
                }
                // Codes reaching here include -1, which AntiResponseListener uses for an empty
                // body or an exception while parsing, as well as the HTTP layer's error codes.
                ErrorBean errorBean = ErrorBean.get(code);
                // 网络异常弹框
                ((IAntiView) view).showNetworkBadDialog(errorBean);
            }
        });
    }

    @Override
    public void clearAntiToken() {
        antiToken = null;
    }

    /**
     * Marker type with no methods of its own; AntiResponseListener's constructor takes this type,
     * so the presenter's callback is declared as one.
     */
    public interface AntiCheckCallback extends OnRequestListener {
    }
}
