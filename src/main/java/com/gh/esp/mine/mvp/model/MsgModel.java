/*
 * Adds no members of its own, so any MsgApi methods come from CommonModel or the interface itself;
 * it only passes the repository manager up.
 */
package com.gh.esp.mine.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;
import com.gh.esp.commonsdk.http.CommonModel;
import com.gh.esp.mine.mvp.contract.MsgApi;

public class MsgModel extends CommonModel implements MsgApi {
    public MsgModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
