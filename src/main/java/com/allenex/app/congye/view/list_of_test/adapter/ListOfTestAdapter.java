/*
 * Binds each exam row of the list screen: its name, its finished and total question counts, and
 * its error count and correct rate. The rate and error figures, with their labels, appear only
 * when at least one question has been finished.
 */
package com.allenex.app.congye.view.list_of_test.adapter;

import com.allenex.app.congye.R;
import com.allenex.app.congye.view.list_of_test.animator.OnIsRefreshListener;
import com.allenex.app.congye.view.list_of_test.bean.ListOfTestBean;

import java.util.List;

public class ListOfTestAdapter extends BaseQuickAdapter<ListOfTestBean.ExaminationListBean>{
    /**
     * The listener is passed through to BaseQuickAdapter. ListOfTestActivity supplies itself here.
     */
    public ListOfTestAdapter(int resLayoutId, List<ListOfTestBean.ExaminationListBean> data, OnIsRefreshListener listener) {
        super(resLayoutId, data, listener);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListOfTestBean.ExaminationListBean item) {
        helper.setText(R.id.tv_name, item.getExaminationName())
                .setText(R.id.question_count_tv, item.getFinishedQuestions()+"/"+ item.getTotalQuestions());
        // The finished count is compared as the string "0". In that case both values and both
        // labels are hidden.
        if ("0".equals(item.getFinishedQuestions())){
            helper.setVisible(R.id.question_error_count_tv,false)
            .setVisible(R.id.accuracy_tv, false)
                    .setVisible(R.id.question_error_count_text_tv, false)
                    .setVisible(R.id.accuracy_text_tv, false);
        }else {
            // The error count is turned into text by concatenation before it is set.
            helper.setVisible(R.id.question_error_count_tv,true)
                    .setVisible(R.id.accuracy_tv, true)
                    .setText(R.id.question_error_count_tv, item.getErrorQuestions()+"")
                    .setText(R.id.accuracy_tv,item.getCorrectRate())
                    .setVisible(R.id.question_error_count_text_tv, true)
                    .setVisible(R.id.accuracy_text_tv, true);
        }
    }
}
