/*
 * Shows a list of common questions, each expandable into two solution texts, for either a user or
 * a rider. initView picks the role from the "role" intent extra, signs a request with that
 * account's id, sends it through the presenter and opens a loading dialog. The presenter answers
 * through initUserProblem, initRiderProblem or showError; the first two fill parentList and
 * dataset and attach a new adapter. The isLoading flag is set before the request and cleared by
 * whichever callback arrives, and decides whether the dialog still needs closing and whether an
 * error toast is shown.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.utils.ABCTextUtils;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;
import com.valvanor.JDBoltDelivery.rider.utils.RiderSignUtil;
import com.valvanor.JDBoltDelivery.user.adapter.ProblemExpandableListViewAdapter;
import com.valvanor.JDBoltDelivery.user.bean.UserNormalProblemBean;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserNormalProblemContact;
import com.valvanor.JDBoltDelivery.user.mvp.presenter.UserNormalProblemPresenter;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.SignUtil;
import com.valvanor.JDBoltDelivery.user.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class UserNormalProblemActivity extends BaseActivity implements UserNormalProblemContact.IUserNormalProblemView {
    private UserNormalProblemPresenter presenter;
    ExpandableListView expandableListView;
    /**
     * Maps each question title to its two solution strings; the adapter reads it together with
     * parentList, which keeps the titles in arrival order.
     */
    private Map<String, List<String>> dataset = new HashMap<String, List<String>>();
    private ArrayList<String> parentList = new ArrayList<>();
    private String u_id;
    private LoadingDialog loadingDialog;
    /**
     * True from sending the request until a list or error callback clears it.
     */
    private boolean isLoading;


    @Override
    public int getContentViewId() {
        return R.layout.activity_normal_problem;
    }

    @Override
    public void onInitPresenters() {
        presenter = new UserNormalProblemPresenter();
        presenter.init(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
        // Any role other than "user" takes the rider path.
        if(getIntent().getStringExtra("role").equals("user")){
            u_id = "" + LoginSharePrenceUtil.getUserId();
            TreeMap<String, String> maps = new TreeMap<>();
            maps.put("u_id", u_id);
            HashMap<String, String> result = SignUtil.makeSignString(this, maps,"User.Question");
            presenter.getUserProblem(u_id, result.get("signString"), result.get("timestamp"));
            // Cleared when the list arrives or when showError reports a failed request.
            isLoading = true;
            loadingDialog.show();
        }else {

            String ri_id = ""+ LoginSharePrenceUtil.getRiderId();
            TreeMap<String, String> maps = new TreeMap<>();
            maps.put("ri_id",ri_id);
            HashMap<String, String> result = RiderSignUtil.makeSignString(this, maps, "Rider.Question");
            // The sign and timestamp are added only after makeSignString has read the map holding
            // ri_id alone; the whole map then goes to the presenter.
            maps.put("sign",result.get("signString"));
            maps.put("timestamp",result.get("timestamp"));
            presenter.getRiderProblem(maps);
            isLoading = true;
            loadingDialog.show();
        }

    }

    //返回
    public void back(View view) {
        // isFinishing stops a second finish while the activity is already closing, and a fast
        // repeat click is ignored too.
        if (isFinishing() || FastClickUtils.isFastClick()) {
            return;
        } else {
            finish();
        }
    }

    @Override
    public void showError(String s) {
        Logger.e("NormalProblemAcitivy",s);
        // An error that arrives while loading ends the loading state and is shown; other
        // errors within a fast-click window are logged only.
        boolean wasLoading = isLoading;
        if (isLoading) {
            isLoading = false;
            loadingDialog.disMiss();
        }
        // Example: a failed request sets wasLoading true, so its toast shows even inside a
        // fast-click window; a later error with isLoading already false is dropped whenever
        // isFastClick reports true.
        if (!wasLoading && FastClickUtils.isFastClick()) {
            return;
        } else {
            if(!ABCTextUtils.isTextEmpty(s)){
                Toast.makeText(this,s,Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void initUserProblem(UserNormalProblemBean userNormalProblemBean) {

        ArrayList<UserNormalProblemBean.Question> question = userNormalProblemBean.getQuestion();
        for (int i = 0; i < question.size(); i++) {
            ArrayList<String> arrayList = new ArrayList<>();
            // A repeated title is listed twice in parentList, while dataset keeps only the last
            // pair of solutions for it.
            parentList.add(question.get(i).getQ_title());
            arrayList.add(question.get(i).getQ_solution_first());
            arrayList.add(question.get(i).getQ_solution_second());
            dataset.put(question.get(i).getQ_title(), arrayList);

        }
        // Neither collection is cleared first, so a second response would be appended to the
        // entries already present.
        ProblemExpandableListViewAdapter adapter = new ProblemExpandableListViewAdapter(UserNormalProblemActivity.this, dataset, parentList);
        expandableListView.setAdapter(adapter);
        // Clears the loading flag and closes the dialog.
        isLoading = false;
        loadingDialog.disMiss();
    }

    @Override
    public void initRiderProblem(UserNormalProblemBean userNormalProblemBean) {
        // Same filling as initUserProblem, for the rider response.
        ArrayList<UserNormalProblemBean.Question> question = userNormalProblemBean.getQuestion();
        for (int i = 0; i < question.size(); i++) {
            ArrayList<String> arrayList = new ArrayList<>();
            parentList.add(question.get(i).getQ_title());
            arrayList.add(question.get(i).getQ_solution_first());
            arrayList.add(question.get(i).getQ_solution_second());
            dataset.put(question.get(i).getQ_title(), arrayList);

        }
        ProblemExpandableListViewAdapter adapter = new ProblemExpandableListViewAdapter(UserNormalProblemActivity.this, dataset, parentList);
        expandableListView.setAdapter(adapter);
        isLoading = false;
        loadingDialog.disMiss();
    }
}
