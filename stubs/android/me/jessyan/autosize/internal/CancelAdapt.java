// Stand-in for me.jessyan.autosize.internal.CancelAdapt (AndroidAutoSize, not served): marker of screens left unscaled.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
