/*
 * Fetches and unpacks the tab icon zip named by a TabConfig, and skips the work when its version
 * matches the stored one. The zip is written to disk and its entries are checked by
 * checkZipEntries. It is then unzipped, and tab_ files are split into sorted lists of selected and
 * unselected paths. The IconConfig and the version are stored through TabConfigHelper only on
 * success; on error the icon folder is deleted. rxErrorHandler is set after construction and
 * cleared in onDestroy.
 */
package com.gh.esp.main.mvp.presenter;

import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.calvatra.arms.mvp.BasePresenter;
import com.gh.esp.util2.FileUtils;
import com.gh.esp.util2.RxUtils;
import com.gh.esp.commonsdk.core.TabConfigHelper;
import com.gh.esp.commonsdk.model.tab.IconConfig;
import com.gh.esp.commonsdk.model.tab.TabConfig;
import com.gh.esp.main.di.dependency.MainAppDependency;
import com.gh.esp.main.di.dependency.MainDependency;

import timber.log.Timber;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * @Description presenter
 */
public class MainPresenter extends BasePresenter<MainAppDependency, MainDependency> {

    RxErrorHandler rxErrorHandler;

    public MainPresenter(MainAppDependency model, MainDependency rootView) {
        super(model, rootView);
    }

    /**
     * 开启线程下载配置
     */
    public void downloadTabIcons(TabConfig bean) {
        String version = TabConfigHelper.getTabVersion();
        // A missing config or version leaves nothing to compare, so no work is done.
        if (bean == null || TextUtils.isEmpty(bean.getVersion())) {
            return;
        }
        if (version.equals(bean.getVersion())) {
            return;
        }
        // With no zip to fetch, the version is still recorded, so the same config is not processed
        // again.
        if (TextUtils.isEmpty(bean.getZipUrl())) {
            TabConfigHelper.saveTabVersion(bean.getVersion());
            return;
        }
        Timber.tag(TAG).d("ZIP 下载地址%s", bean.getZipUrl());
        final List<String> selected = new ArrayList<>();
        final List<String> unselected = new ArrayList<>();
        final String iconDir = FileUtils.getStorageDir(mRootView.getContext(), Environment.DIRECTORY_DOWNLOADS) + File.separator + "tabIcons";
        // The zip goes into a subfolder named by the current time, while its entries are unpacked
        // into iconDir itself.
        final String zipPath = iconDir + File.separator + System.currentTimeMillis() + File.separator + "tabIcon.zip";
        mModel.downloadFile(bean.getZipUrl()).flatMap(data -> {
            Timber.tag(TAG).d("下载线程%s", Thread.currentThread().getName());
            //1.写入磁盘
            FileIOUtils.writeFileFromBytesByStream(zipPath, data.bytes());
            //2.解压
            checkZipEntries(zipPath, iconDir);
            // checkZipEntries has already thrown for any entry that would land outside iconDir,
            // and that exception goes to onError before unzipping starts.
            List<File> list = ZipUtils.unzipFile(zipPath, iconDir);
            for (int i = 0; i < list.size(); i++) {
                Timber.tag(TAG).d("ICON 图标文件name %s", list.get(i).getName());
                // 按文件名区分选中与未选中图标
                if (list.get(i).getName().startsWith("tab_")) {
                    // Example: tab_1_selected.png goes to selected, tab_1.png goes to unselected,
                    // and a name without the tab_ prefix, such as readme.txt, is skipped.
                    if (list.get(i).getName().contains("_selected")) {
                        selected.add(list.get(i).getAbsolutePath());
                    } else {
                        unselected.add(list.get(i).getAbsolutePath());
                    }
                }
            }
            // Plain string order on full paths, so tab_10 sorts before tab_2; the icon order
            // follows this sort.
            Collections.sort(selected, (o1, o2) -> o1.compareTo(o2));
            Collections.sort(unselected, (o1, o2) -> o1.compareTo(o2));
            final IconConfig iconConfig = new IconConfig();
            iconConfig.setSelectedIcons(selected);
            iconConfig.setUnselectedIcons(unselected);
            return Observable.just(iconConfig);
        }).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<IconConfig>(rxErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                //移除文件夹
                com.blankj.utilcode.util.FileUtils.delete(iconDir);
                // The saved icons were in that folder: without them the tabs take the bundled icons.
                TabConfigHelper.saveIconConfig(null);
                RxUtils.handleError(t);
            }

            @Override
            public void onNext(IconConfig result) {
                Timber.tag(MainPresenter.this.TAG).d("下载结果%s", JSON.toJSONString(result));
                // The version is saved only here, after a successful unpack, so a failed download
                // is tried again when the same version arrives.
                TabConfigHelper.saveTabVersion(bean.getVersion());
                TabConfigHelper.saveIconConfig(result);
            }
        });
    }

    /**
     * Throws IOException if any entry's canonical path resolves outside destDir. The prefix
     * carries a trailing separator, so a sibling folder such as tabIconsX does not count as inside
     * tabIcons. An entry equal to the base is allowed. Example: ../a.png resolves to the parent of
     * destDir and is rejected.
     */
    private static void checkZipEntries(String zipPath, String destDir) throws IOException {
        String base = new File(destDir).getCanonicalPath();
        String basePrefix = base + File.separator;
        try (ZipFile zip = new ZipFile(zipPath)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                String path = new File(destDir, name).getCanonicalPath();
                if (!path.equals(base) && !path.startsWith(basePrefix)) {
                    throw new IOException("Invalid zip entry: " + name);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
    }
}
