/*
 * Base for models, which holds the RepositoryManager until onDestroy drops it.
 */
package com.calvatra.arms.mvp;

import androidx.annotation.Nullable;

import com.calvatra.arms.integration.RepositoryManager;

/**
 * Base model: holds the repository manager that the model's requests go through.
 */
public class BaseModel implements IModel {

    protected RepositoryManager mRepositoryManager;

    public BaseModel(@Nullable RepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        // After this call, subclasses that still read mRepositoryManager get null.
        mRepositoryManager = null;
    }
}
