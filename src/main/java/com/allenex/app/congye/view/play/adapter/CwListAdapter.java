/*
 * Renders a PlayActivity's courseware list, one row per CourseWare, with title colouring, a
 * practice icon and a download indicator whose state and percent are read from DownloadDB by user
 * id, class id and courseware id on every bind. Rows whose cwId is "kehouzuoye" use view type 1
 * and show only the practice body. Taps on a title and long presses are posted to the owner's
 * Handler as what=3 with arg1 set to the position, and as what=1 with obj set to the courseware.
 * Taps on the download icon require login and a passing context.checkMachine before checkDownState
 * runs. checkDownState pauses an active or queued download, or hands a paused, failed or
 * never-started item to checkSettingDownload. checkSettingDownload picks a path by network type
 * and marks the item Waiting before calling AppConfig.download.
 */
package com.allenex.app.congye.view.play.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allenex.app.congye.R;
import com.allenex.app.congye.app.AppConfig;
import com.allenex.app.congye.download.DownloadExcutor;
import com.allenex.app.congye.download.db.DownloadDB;
import com.allenex.app.congye.utils.NetWorkUtils;
import com.allenex.app.congye.view.exam.ExamActivity;
import com.allenex.app.congye.view.exam.dict.ExamListTypeEnum;
import com.allenex.app.congye.view.play.DownloadView;
import com.allenex.app.congye.view.play.PlayActivity;
import com.allenex.app.congye.view.play.widget.RoundProgressBar;
import com.allenex.app.congye.widget.DialogManager;
import com.allenex.mainclient.model.bean.play.CourseWare;
import com.allenex.mainclient.model.common.Constants;
import com.allenex.mainclient.model.local.SharedPrefHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class CwListAdapter extends BaseAdapter {

    /**
     * The owning activity: used to inflate rows, read the playing courseware id, run checkMachine
     * and downloadExam, and start ExamActivity.
     */
    private PlayActivity context;
    private List<CourseWare> courseWareList;
    private DownloadDB db;
    /**
     * Receives row events from this adapter: what=3 with arg1 set to the position for a title tap,
     * and what=1 with obj set to the CourseWare for a long press.
     */
    private Handler handler;
    /**
     * Type 0 is an ordinary courseware row and type 1 a "kehouzuoye" practice row; the array
     * length gives getViewTypeCount a value of 2.
     */
    private final int[] viewType = new int[]{0, 1};

    /**
     * The list is held by reference, so a caller that changes it must call notifyDataSetChanged
     * for the rows to follow.
     */
    public CwListAdapter(PlayActivity context, List<CourseWare> courseWareList, Handler handler) {
        super();
        this.context = context;
        this.courseWareList = courseWareList;
        db = new DownloadDB(context);
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return courseWareList.size();
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType can return, here 0 and 1, or ListView's recycling
        // would fail.
        return this.viewType.length;
    }

    @Override
    public int getItemViewType(int position) {
        // getCwId must not be null here, unlike getChapterNo, which getView checks. Example: cwId
        // "kehouzuoye" gives 1 and any other id gives 0.
        return courseWareList.get(position).getCwId().equals("kehouzuoye") ? viewType[1] : viewType[0];
    }

    @Override
    public Object getItem(int position) {
        // Returns no item, so callers read rows from the list itself, as the handler messages do
        // through position or obj.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        ViewHolder viewHolder = null;
        // Both view types inflate the same layout and differ only in which body is visible. A
        // recycled view keeps its old state, so each branch below sets visibility and colour
        // explicitly.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.play_courelist_nosection_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.linearLayout_course_body = (LinearLayout) convertView.findViewById(R.id.play_courselist_nosection_course_body);
            viewHolder.linearLayout_practice_body = (LinearLayout) convertView.findViewById(R.id.play_courselist_fragment_practice_body);
            viewHolder.imageView_test = (ImageView) convertView.findViewById(R.id.play_courselist_child_test_img);
            viewHolder.textView_title = (TextView) convertView.findViewById(R.id.play_courselist_child_tv);
            viewHolder.imageView_download = (ImageView) convertView.findViewById(R.id.play_courselist_child_download_img);
            viewHolder.circularProgressBar = (RoundProgressBar) convertView.findViewById(R.id.play_courselist_child_download_circle_pb);
            convertView.setTag(viewHolder);
        } else viewHolder = (ViewHolder) convertView.getTag();

        // The grey for a finished item is set first so that the playing-item highlight below can
        // override it.
        if (courseWareList.get(position).isPlayFinished()) {
            viewHolder.textView_title.setTextColor(Color.parseColor("#DBDBDB"));
        } else {
            viewHolder.textView_title.setTextColor(Color.BLACK);
        }

        // Practice entries, found by chapterNo or cwId, have no download indicator at all.
        if ((null != courseWareList.get(position).getChapterNo() && courseWareList.get(position).getChapterNo().equals("kehouzuoye"))
                || courseWareList.get(position).getCwId().equals("kehouzuoye")) {
            viewHolder.circularProgressBar.setVisibility(View.GONE);
            viewHolder.imageView_download.setVisibility(View.GONE);
        } else {

            // Both lookups hit the database on each bind for this user, class and courseware.
            int percent = db.getPercent(
                    SharedPrefHelper.getInstance(context).getUserId(),
                    courseWareList.get(position).getClassId(),
                    courseWareList.get(position).getCwId());
            int state = db.getState(SharedPrefHelper.getInstance(context)
                            .getUserId(),
                    courseWareList.get(position).getClassId(),
                    courseWareList.get(position).getCwId());
            // Only Downloading and Pause show the progress ring with the stored percent. The other
            // states show a single icon.
            if (state == Constants.STATE_DownLoaded) {
                viewHolder.circularProgressBar.setVisibility(View.GONE);
                viewHolder.imageView_download.setVisibility(View.VISIBLE);
                viewHolder.imageView_download
                        .setImageResource(R.drawable.play_courselist_downloaded);
            } else if (state == Constants.STATE_DownLoading) {
                viewHolder.circularProgressBar.setVisibility(View.VISIBLE);
                viewHolder.imageView_download.setVisibility(View.GONE);
                viewHolder.circularProgressBar
                        .setBackgroundResource(R.drawable.play_courselist_downloading);
                viewHolder.circularProgressBar.setProgress(percent);
            } else if (state == Constants.STATE_Pause) {// 暂停状态
                viewHolder.circularProgressBar.setVisibility(View.VISIBLE);
                viewHolder.imageView_download.setVisibility(View.GONE);
                viewHolder.circularProgressBar
                        .setBackgroundResource(R.drawable.play_courselist_download_pause);
                viewHolder.circularProgressBar.setProgress(percent);
            } else if (state == Constants.STATE_Waiting) {// 等待下载
                viewHolder.circularProgressBar.setVisibility(View.GONE);
                viewHolder.imageView_download.setVisibility(View.VISIBLE);
                viewHolder.imageView_download
                        .setImageResource(R.drawable.play_courselist_download_waiting);
            } else if (state == Constants.STATE_Error) {// 下载失败
                viewHolder.circularProgressBar.setVisibility(View.GONE);
                viewHolder.imageView_download.setVisibility(View.VISIBLE);
                viewHolder.imageView_download
                        .setImageResource(R.drawable.play_courselist_download_fail);
            } else {
                viewHolder.circularProgressBar.setVisibility(View.GONE);
                viewHolder.imageView_download.setVisibility(View.VISIBLE);
                viewHolder.imageView_download
                        .setImageResource(R.drawable.play_courselist_undownload);
            }
        }
        // Only type 0 rows get their title text and practice icon set. Type 1 rows just switch
        // bodies.
        if (viewType == 1) {
            viewHolder.linearLayout_course_body.setVisibility(View.GONE);
            viewHolder.linearLayout_practice_body.setVisibility(View.VISIBLE);
        } else {
            viewHolder.linearLayout_course_body.setVisibility(View.VISIBLE);
            viewHolder.linearLayout_practice_body.setVisibility(View.GONE);
            // Overrides the grey or black colour set earlier when this row is the courseware now
            // playing. getPlayingCWId must not return null.
            if (context.getPlayingCWId().equals(
                    courseWareList.get(position).getCwId())) {
                viewHolder.textView_title
                        .setTextColor(context.getResources().getColor(R.color.color_primary));
            }

            // A practiceFlag of 1 shows the practice icon. Any other value hides it.
            if (courseWareList.get(position).getPracticeFlag() == 1) {
                viewHolder.imageView_test.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imageView_test.setVisibility(View.GONE);
            }
            viewHolder.imageView_test.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty exam type falls back to the SUITANG type id. The main type id,
                    // examination id and ability tag are all written to preferences before
                    // ExamActivity starts.
                    if (TextUtils.isEmpty(courseWareList.get(position).getPracticeExaminationType())) {
                        SharedPrefHelper.getInstance(context).setMainTypeId("" + ExamListTypeEnum.EXAMLIST_TYPE_SUITANG.getId());
                    } else {
                        SharedPrefHelper.getInstance(context).setMainTypeId(""+courseWareList.get(position).getPracticeExaminationType());
                    }
                    SharedPrefHelper.getInstance(context).setExaminationId(courseWareList.get(position).getExaminationId());
                    SharedPrefHelper.getInstance(context).setExamTag(Constants.EXAM_TAG_ABILITY);
                    Intent intent = new Intent(context, ExamActivity.class);
                    context.startActivity(intent);
                }
            });

            // If chapterNo is null, string concatenation prints "null" before the name.
            viewHolder.textView_title.setText(courseWareList.get(position).getChapterNo() + " " + courseWareList.get(position).getCwName());
        }
        // Listeners are set again on each bind so that the captured position matches the row that
        // the recycled view now shows.
        viewHolder.textView_title.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // obtainMessage takes a pooled Message already targeted at this handler.
                Message msg = handler.obtainMessage();
                msg.what = 3;
                msg.arg1 = position;
                handler.sendMessage(msg);
            }
        });

        viewHolder.textView_title
                .setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        Message msg = handler.obtainMessage();
                        msg.what = 1;
                        msg.obj = courseWareList.get(position);
                        handler.sendMessage(msg);
                        // Returning true consumes the long press, so no normal click (what=3)
                        // follows when the finger is released.
                        return true;
                    }
                });
        // The download icon starts, resumes or pauses a download. It is shown for states other
        // than Downloading and Pause.
        viewHolder.imageView_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A user who is not logged in gets a toast and no machine check.
                if (!SharedPrefHelper.getInstance(context).isLogin()) {
                    Toast.makeText(context, "您还没有登陆", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The analytics event is recorded before the machine check, whatever its outcome.
                MobclickAgent.onEvent(context, "play_download");

                // The result arrives through the callback. The courseware is read from the list
                // only when isOk is true, not when the tap happens.
                context.checkMachine(new DownloadView() {
                    @Override
                    public void isCheckMachineOk(String msg, boolean isOk) {
                        if (isOk) {
                            CourseWare cw = courseWareList.get(position);
                            checkDownState(cw);
                            // For items with a practice, the exam is also downloaded alongside the
                            // courseware.
                            if (cw.getPracticeFlag() == 1) {
                                context.downloadExam();
                            }
                        } else {
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });


            }
        });
        // The progress ring is visible only while Downloading or Paused, so a tap pauses the
        // download or resumes it through checkDownState.
        viewHolder.circularProgressBar
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        CourseWare cw = courseWareList.get(position);
                        checkDownState(cw);
                    }
                });
        return convertView;
    }

    /**
     * Acts as a state toggle: Downloading or Waiting become Pause, while Pause, Error and 0 go to
     * checkSettingDownload. Downloaded and any other state are left unchanged.
     */
    private void checkDownState(CourseWare cw) {


        int state = db.getState(SharedPrefHelper.getInstance(context)
                        .getUserId(),
                cw.getClassId(), cw.getCwId());

        // Clears the executor's flag, then stores Pause and redraws so that the ring shows the
        // pause background.
        if (state == Constants.STATE_DownLoading) {
            DownloadExcutor.getInstance(context).setFlag(false);
            db.updateState(SharedPrefHelper.getInstance(context)
                            .getUserId(),
                    cw.getClassId(), cw.getCwId(), Constants.STATE_Pause);
            notifyDataSetChanged();

        } else if (state == Constants.STATE_Waiting) {
            db.updateState(SharedPrefHelper.getInstance(context)
                            .getUserId(),
                    cw.getClassId(), cw.getCwId(), Constants.STATE_Pause);
            notifyDataSetChanged();
            if (DownloadExcutor.getInstance(context).task != null && DownloadExcutor.getInstance(context).task.getCourseWareId().equals(cw.getCwId())
                    && DownloadExcutor.getInstance(context).task.getKnowledgeId().equals(cw.getKnowledgeId())) {
                DownloadExcutor.getInstance(context).setFlag(false);
            }
        } else if (state == Constants.STATE_Pause || state == Constants.STATE_Error || state == 0) {
            checkSettingDownload(cw);
        }
    }

    /**
     * Chooses how to start a download from the network type and the user's setting for downloading
     * off Wi-Fi.
     */
    private void checkSettingDownload(final CourseWare cw) {
        boolean isDownload = SharedPrefHelper.getInstance(context)
                .getIsNoWifiPlayDownload();

        NetWorkUtils type = new NetWorkUtils(context);
        // 0: no network, 2: mobile network, 1: wifi
        if (type.getNetType() == 0) {
            // With no network, only an information dialog is shown and nothing is queued.
            DialogManager.showMsgDialog(
                    context,
                    context.getResources().getString(R.string.dialog_message_vedio),
                    context.getResources().getString(R.string.dialog_title_download),
                    "确定");
        } else if (type.getNetType() == 2) {
            // On a mobile network without the setting, a confirmation dialog asks first. Cancel
            // does nothing.
            if (!isDownload) {
                DialogManager
                        .showNormalDialog(
                                context,
                                context.getResources().getString(R.string.dialog_warnning_vedio),
                                "提示", "取消", "确定",
                                new DialogManager.CustomDialogCloseListener() {
                                    @Override
                                    public void yesClick() {
                                        // The state is stored as Waiting and redrawn before the
                                        // download is handed off, so the row shows the waiting
                                        // icon at once.
                                        db.updateState(SharedPrefHelper.getInstance(context).getUserId(), cw.getClassId(), cw.getCwId(), Constants.STATE_Waiting);
                                        notifyDataSetChanged();
                                        AppConfig.getAppConfig(context).download(cw);
                                    }

                                    @Override
                                    public void noClick() {

                                    }
                                });
            } else {
                // On a mobile network with the setting enabled, the download is queued the same
                // way as on Wi-Fi.
                db.updateState(
                        SharedPrefHelper.getInstance(context)
                                .getUserId(),
                        cw.getClassId(), cw.getCwId(), Constants.STATE_Waiting);
                notifyDataSetChanged();
                AppConfig.getAppConfig(context).download(cw);
            }

        } else if (type.getNetType() == 1) {
            // On Wi-Fi the item is marked Waiting and handed to AppConfig.download with no prompt.
            // A network type outside 0, 1 and 2 does nothing.
            db.updateState(
                    SharedPrefHelper.getInstance(context)
                            .getUserId(),
                    cw.getClassId(), cw.getCwId(), Constants.STATE_Waiting);
            notifyDataSetChanged();
            AppConfig.getAppConfig(context).download(cw);

        }

    }


    /**
     * Caches a row's child views in the row's tag so that findViewById runs only when a row is
     * first inflated.
     */
    static class ViewHolder {
        LinearLayout linearLayout_course_body;
        LinearLayout linearLayout_practice_body;
        ImageView imageView_test;
        TextView textView_title;
        ImageView imageView_download;
        RoundProgressBar circularProgressBar;
    }
}
