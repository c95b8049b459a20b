package com.garleno.cloud.network.persister;

import android.app.Application;

import com.octo.android.robospice.persistence.ObjectPersister;
import com.octo.android.robospice.persistence.ObjectPersisterFactory;

/**
 * Hands out a {@link FakePersister} for every class, so RoboSpice caches nothing.
 */
public class FakePersisterFactory extends ObjectPersisterFactory {

    public FakePersisterFactory(Application application) {
        super(application);
    }

    @Override
    public <DATA> ObjectPersister<DATA> createObjectPersister(Class<DATA> clazz) {
        return new FakePersister<>(getApplication(), clazz);
    }
}
