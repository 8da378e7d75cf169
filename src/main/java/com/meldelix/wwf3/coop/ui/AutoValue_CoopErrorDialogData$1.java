/*
 * Empty class that declares no fields, constructors or methods.
 */
package com.meldelix.wwf3.coop.ui;

class AutoValue_CoopErrorDialogData$1 {}
