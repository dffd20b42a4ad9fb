/*
 * A FileProvider subclass with no members of its own, so all of its behavior comes from androidx
 * FileProvider.
 */
package com.galranor.inspection;

import androidx.core.content.FileProvider;

public class Myprovide extends FileProvider {
}
