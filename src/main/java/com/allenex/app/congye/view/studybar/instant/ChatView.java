/*
 * MVP view contract for a chat screen, through which a presenter reads and edits the input text
 * and cursor, starts picture or emoji input, appends messages, and controls loading, polling,
 * paging and keyboard state.
 */
package com.allenex.app.congye.view.studybar.instant;

import android.text.Spannable;

import com.allenex.app.congye.view.studybar.instant.bean.EMMessage;
import com.allenex.mainclient.model.mvp.MvpView;

public interface ChatView extends MvpView{
    void setEditTest(String text);

    int getCursorPosition();

    String getEditTest();

    void deleteExpression(int length, int leng);

    String textInfo();

    void sendMessage(String text);

    void showMessageLoading();

    boolean isRobot();

    void intentNew();

    void choosePicture();

    void takePicture();

    void chooseFace();

    void addTextInfo(Spannable spannable);

    void addConversationMessage(EMMessage entity);

    void adapterRefresh();

    void loadeMore();

    boolean isKeyBoardShowing();

    void pollingData();

    void setResultType(int resultType);

    int chatType();
}
