/*
 * Walks the user through a run of multiple-choice questions to define an auto-reply, then submits
 * the picks. queryQuestions asks IdentityHelper for the questions. The result arrives as a
 * QuestionsData event, which onQuestions accepts only when its hashCode matches this activity's,
 * and showQuestion then fills the question, the three answer labels and the StepView. Each answer
 * tap in next records a key and moves on, and after the last question the submit area appears
 * instead. submit sends the joined keys, and the matching ReplySetData event returns RESULT_OK and
 * closes the screen.
 */
package com.bratetix.commonapp.module.identy.merge.assist;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.module.identy.IdentityHelper;
import com.bratetix.commonapp.pojo.iden.AnswerItem;
import com.bratetix.commonapp.pojo.iden.QuestionItem;

import java.util.ArrayList;

import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AutoReplySetActivity extends BaseRouterActivity {

    private ImageView iv_back;
    private TextView tv_querstion;
    private TextView tv_answer_1;
    private TextView tv_answer_2;
    private TextView tv_answer_3;
    private StepView setpView;
    private View tipParentCL;
    private TextView tv_submit;


    private IdentityHelper identityHelper;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_auto_reply_set);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration comes before the base onCreate, so the event subscribers already exist
        // during any hook that base code runs; they are unregistered again in onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        queryQuestions();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_querstion = (TextView) findViewById(R.id.tv_querstion);
        tv_answer_1 = (TextView) findViewById(R.id.tv_answer_1);
        tv_answer_2 = (TextView) findViewById(R.id.tv_answer_2);
        tv_answer_3 = (TextView) findViewById(R.id.tv_answer_3);
        setpView = (StepView) findViewById(R.id.setpView);

        tipParentCL = findViewById(R.id.tipParentCL);
        tv_submit = (TextView) findViewById(R.id.tv_submit);

    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        tv_answer_1.setOnClickListener(this);
        tv_answer_2.setOnClickListener(this);
        tv_answer_3.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_answer_1:
                next(0);
                break;
            case R.id.tv_answer_2:
                next(1);
                break;
            case R.id.tv_answer_3:
                next(2);
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void queryQuestions() {
        mNowIndex = 0;
        // The helper is created once and tagged with this activity's hashCode, the same value both
        // event handlers compare against data.hashCode to drop events meant for other screens.
        if (identityHelper == null) {
            identityHelper = new IdentityHelper(getApplication());
            identityHelper.setCallBackCode(hashCode());
        }
        identityHelper.queryQuestions(this);
    }

    private AnswerParams params;
    private ArrayList<QuestionItem> mQuestions;
    private QuestionItem mNowQuestion;
    private AnswerItem mNowAnswer;
    private int mNowIndex;
    /**
     * Holds the answer keys in tap order, one per answered question; the list is created on the
     * first answer.
     */
    private ArrayList<String> answers;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuestions(QuestionsData data) {
        if (data.hashCode != hashCode()) {
            return;
        }
        mQuestions = data.data;
        showQuestion();
    }

    private void showQuestion() {
        // Each question must hold at least three answers, because the three labels read indexes 0
        // to 2 directly.
        mNowQuestion = mQuestions.get(mNowIndex);
        tv_querstion.setText(mNowQuestion.question_content);

        tv_answer_1.setText(mNowQuestion.answer.get(0).answer_content);
        tv_answer_2.setText(mNowQuestion.answer.get(1).answer_content);
        tv_answer_3.setText(mNowQuestion.answer.get(2).answer_content);

        // setMax rebuilds the bar only when the count changes, so repeat calls here just move the
        // highlight; for example, index 1 of 3 questions marks steps 1 and 2.
        setpView.setMax(mQuestions.size());
        setpView.setProgress(mNowIndex + 1);
    }

    private void next(int selected) {
        if (mQuestions == null) {
            return;
        }
        // The index is advanced before the answer is stored, so mNowQuestion still refers to the
        // question just answered. With 3 questions, the third tap raises the index to 3, stores
        // the answer and shows submit. Any later tap pushes the index past 3 and is ignored.
        mNowIndex++;
        if (mNowIndex <= mQuestions.size()) {
            mNowAnswer = mNowQuestion.answer.get(selected);
            if (answers == null) {
                answers = new ArrayList<>();
            }
            // For example, question_id 7 with answer_id 2 gives "7_2".
            String old = mNowQuestion.question_id + "_" + mNowAnswer.answer_id;
            answers.add(old);
            if (mNowIndex == mQuestions.size()) {
                showSubmit();
                // The last question stays on screen, so its chosen label is marked selected to
                // show the final pick.
                switch (selected) {
                    case 0:
                        tv_answer_1.setSelected(true);
                        break;
                    case 1:
                        tv_answer_2.setSelected(true);
                        break;
                    case 2:
                        tv_answer_3.setSelected(true);
                        break;
                }
            } else {
                showQuestion();
            }
        }
    }

    private void showSubmit() {
        tipParentCL.setVisibility(View.VISIBLE);
    }

    private void submit() {
        if (params == null) {
            params = new AnswerParams();
        }
        // StringUtil joins the collected keys into the single st_answer field; params is reused
        // across repeated submits.
        params.st_answer = StringUtil.stringList(answers);
        identityHelper.setQuerstionsAnswer(this, params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetResult(ReplySetData data) {
        if (data.hashCode != hashCode()) {
            return;
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

}
