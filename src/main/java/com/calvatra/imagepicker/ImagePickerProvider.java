/*
 * Subclasses FileProvider with no changes, giving the picker its own provider class.
 */
package com.calvatra.imagepicker;

import androidx.core.content.FileProvider;

public class ImagePickerProvider extends FileProvider {

}
