/*
 * Declares no members of its own; implementers take on exactly IModel's contract.
 */
package com.gh.esp.contract;

import com.calvatra.arms.mvp.IModel;

public interface IActInjectorModel extends IModel {
}
