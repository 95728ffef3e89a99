/*
 * The main module's app-level dependency contract; it adds nothing beyond FileDownloadService.
 */
package com.gh.esp.main.di.dependency;

import com.gh.esp.commonsdk.base.FileDownloadService;

public interface MainAppDependency extends FileDownloadService {
}
