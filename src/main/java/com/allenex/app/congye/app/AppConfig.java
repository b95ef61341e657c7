/*
 * Keeps app settings in a private Properties file and starts course-ware downloads. Reads go
 * through get(), which loads the whole file. Each writer reads the file, changes that copy and
 * rewrites it through setProps, so every write replaces the file. One shared instance, made by
 * getAppConfig, holds the first Context and the download database. download records a course-ware
 * item in that database and queues a task, starting the manager thread when needed; stopDownload
 * stops that thread and drops the reference.
 */
package com.allenex.app.congye.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.allenex.app.congye.download.DownloadExcutor;
import com.allenex.app.congye.download.DownloadTask;
import com.allenex.app.congye.download.DownloadTaskManager;
import com.allenex.app.congye.download.DownloadTaskManagerThread;
import com.allenex.app.congye.download.db.DownloadDB;
import com.allenex.mainclient.core.util.FileUtil;
import com.allenex.mainclient.core.util.StringUtil;
import com.allenex.mainclient.model.bean.play.CourseWare;
import com.allenex.mainclient.model.common.Constants;
import com.allenex.mainclient.model.local.SharedPrefHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

public class AppConfig {
	public static final String CONF_COOKIE = "cookie";
	public static final String CONF_EXPIRESIN = "expiresIn";
	private final static String APP_CONFIG = "config";
	public final static String CONF_APP_UNIQUEID = "APP_UNIQUEID";
	private Context mContext;
	/**
	 * Lazily created shared instance; only the Context passed on the first getAppConfig call is
	 * kept, and later contexts are ignored.
	 */
	private static AppConfig appConfig;
	public final static String CONF_LOAD_IMAGE = "perf_loadimage";
	/**
	 * Task queue shared by download and stopDownload: download adds tasks to it, and both methods
	 * clear it when the manager thread is started, restarted or stopped.
	 */
	DownloadTaskManager manager = DownloadTaskManager.getInstance();
	private static DownloadDB db;

	public static AppConfig getAppConfig(Context context) {
		if (appConfig == null) {
			appConfig = new AppConfig();
			appConfig.mContext = context;
			db = new DownloadDB(context);
		}
		return appConfig;
	}

	public static SharedPreferences getSharedPreferences(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * Image loading defaults to on when the preference has never been written.
	 */
	public static boolean isLoadImage(Context context) {
		return getSharedPreferences(context).getBoolean(CONF_LOAD_IMAGE, true);
	}

	public boolean setExpiresIn(long expiresIn) {
		return set(CONF_EXPIRESIN, String.valueOf(expiresIn));
	}

	public long getExpiresIn() {
		return StringUtil.toLong(get(CONF_EXPIRESIN));
	}

	/**
	 * 获取配置信息
	 * 
	 * @param key
	 * @return
	 */
	public String get(String key) {
		Properties props = get();
		return (props != null) ? props.getProperty(key) : null;

	}

	/**
	 * 获取config文件
	 * 
	 * @return
	 */
	public Properties get() {
		FileInputStream fis = null;
		Properties props = new Properties();
		try {
			// getDir gives the app-private directory named "config", and the file of the same name
			// inside it holds the properties; setProps writes to the same path.
			File dirConf = mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE);
			fis = new FileInputStream(dirConf.getPath() + File.separator
					+ APP_CONFIG);
			props.load(fis);
		} catch (Exception e) {
		} finally {
			// Any read failure, including a missing file on first run, leaves props empty instead
			// of failing. When the stream was never opened, close throws and the exception is
			// swallowed here.
			try {
				fis.close();
			} catch (Exception e) {
			}
		}
		// Never null, so set and remove can use the result directly.
		return props;
	}

	/**
	 * 将信息写入config文件
	 * 
	 * @param p
	 * @return false when writing failed
	 */
	private boolean setProps(Properties p) {
		// Overwrites the whole file with p. Write errors are printed and reported as false.
		FileOutputStream fos = null;
		try {
			File dirConf = mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE);
			File conf = new File(dirConf, APP_CONFIG);
			fos = new FileOutputStream(conf);

			p.store(fos, null);
			fos.flush();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			try {
				fos.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 将信息写入config文件
	 * 
	 * @param ps
	 * @return false when writing failed
	 */
	public boolean set(Properties ps) {
		// Keys in ps overwrite existing ones. All other stored keys are kept, because the whole
		// file is read first.
		Properties props = get();
		props.putAll(ps);
		return setProps(props);
	}

	/**
	 * 将信息写入config文件
	 * 
	 * @param key
	 * @param value
	 * @return false when writing failed
	 */
	public boolean set(String key, String value) {
		Properties props = get();
		props.setProperty(key, value);
		return setProps(props);
	}

	/**
	 * 将信息写入config文件
	 * 
	 * @param key
	 * @return false when writing failed
	 */
	public boolean remove(String... key) {
		// Keys that are not present are ignored; with no keys given, the file is still rewritten
		// unchanged.
		Properties props = get();
		for (String k : key)
			props.remove(k);
		return setProps(props);
	}

	/**
	 * 发起一个下载请求，生产一个数据库记录，然后添加到执行队列中
	 * 
	 * @param cw
	 */
	public synchronized void download(CourseWare cw) {
		// 校验当前课件的下载状态
		boolean flag = db
				.CheckIsDownloaded(SharedPrefHelper.getInstance(mContext).getUserId(), cw
						.getClassId(), cw.getCwId());
		// The check uses the current user id, class id and course-ware id, so the same item is not
		// queued twice for one user.
		if (flag) {
			Toast.makeText(mContext, "该视频已下载", Toast.LENGTH_SHORT)
					.show();
		} else {

			// On the first download the manager thread is started after clearing the queue, and
			// isStart is set to 1. If the thread exists but isStart is not 1, the queue is cleared
			// and the flag is set instead of starting a second thread.
			if (downloadTaskManagerThread == null) {
				manager.clearList();
				downloadTaskManagerThread = new DownloadTaskManagerThread(
						mContext);

				new Thread(downloadTaskManagerThread).start();// 启动下载管理线程
				AppContext.getInstance().isStart = 1;
			} else if (downloadTaskManagerThread != null
					&& AppContext.getInstance().isStart != 1) {
				manager.clearList();
				AppContext.getInstance().isStart = 1;
			}
			String classId = cw.getClassId();

			String packageId = cw.getPackageId();
			String knowledgeId = cw.getKnowledgeId();
			String sectionId = cw.getSectionId();

			String cwId = cw.getCwId();

			// The record is written in the waiting state before the task is queued, using the same
			// user, class and course-ware ids that CheckIsDownloaded looks up above.
			db.add(
					SharedPrefHelper.getInstance(mContext).getUserId(), classId, packageId,
					knowledgeId, cwId, Constants.STATE_Waiting, 0,
					FileUtil.getDownloadPath(mContext),
					cw.getCwBean(), cw.getCourseBean(), 1,
					cw.getIsPackage(), cw.getSectioname(),
					cw.getKnowledgeName(), sectionId);

			// The task reuses the ids and download path written to the database record, so both
			// describe the same item.
			DownloadTask task = new DownloadTask();
			task.setCw(cw);
			task.setVideo_url(cw.getMobileDownloadUrl());
			task.setLectureUrl(cw.getMobileLectureUrl());
			task.setDesPath(FileUtil.getDownloadPath(mContext));
			task.setClassId(classId);
			task.setCourseWareId(cwId);
			task.setUserId(SharedPrefHelper.getInstance(mContext).getUserId());
			task.setPackageId(packageId);
			task.setKnowledgeId(knowledgeId);
			manager.addDownloadTask(task);
		}
	}

	/**
	 * Null until the first download and again after stopDownload, which makes the next download
	 * build a new manager thread.
	 */
	public DownloadTaskManagerThread downloadTaskManagerThread;

	public void stopDownload() {
		if (downloadTaskManagerThread != null) {
			// Stop order: the thread is told to stop, the shared start flag and the executor flag
			// are cleared, pending tasks are dropped, and the reference is released.
			downloadTaskManagerThread.setStop(true);
			AppContext.getInstance().isStart = 0;
			DownloadExcutor.getInstance(mContext).setFlag(false);
			manager.clearList();
			downloadTaskManagerThread = null;
		}
	}
}
