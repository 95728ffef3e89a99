/*
 * Subclass of AndroidX FileProvider that adds nothing and inherits its content-URI file sharing.
 */
package com.gh.esp;

import androidx.core.content.FileProvider;

public class DcFileProvider extends FileProvider {

}
