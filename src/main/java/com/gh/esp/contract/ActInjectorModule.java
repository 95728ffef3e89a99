/*
 * Declares no members of its own; implementers take on exactly RefreshView's contract.
 */
package com.gh.esp.contract;

import com.gh.esp.commonsdk.base.RefreshView;

public interface ActInjectorModule extends RefreshView {
}
