/*
 * PUTs an UpdateUserDto to "users" and returns true once the call completes without throwing. When
 * a user id is given, the code first overwrites the DTO's email, first name, last name and
 * username with the locally stored values. That database lookup blocks the calling thread until
 * the DAO emits.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.db.AppDatabase;
import com.garleno.cloud.db.entity.User;
import com.garleno.cloud.network.dto.UpdateUserDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;
import com.garleno.cloud.util.collections.CollectionUtilKt;

public class UpdateCurrentUserRequest extends BaseCloudRequest<Boolean> implements CacheKeyCreator {

    private final UpdateUserDto updateUserDto;
    private final String userId;

    public UpdateCurrentUserRequest(UpdateUserDto updateUserDto, String userId) {
        super(Boolean.class, "users");
        this.userId = userId;
        this.updateUserDto = updateUserDto;
    }

    @Override
    public Boolean loadDataFromNetwork() {
        // With a null userId, or with no stored user found, the DTO is sent exactly as the caller
        // built it.
        if (userId != null) {
            User user = CollectionUtilKt.getFirstOrNull(
                    AppDatabase.Companion.getInstance().userDao().getById(userId).blockingFirst());
            if (user != null) {
                // These setters change the caller's DTO object in place, so the caller sees the
                // stored values afterwards.
                this.updateUserDto.setEmail(user.getEmail());
                this.updateUserDto.setFirstName(user.getFirstName());
                this.updateUserDto.setLastName(user.getLastName());
                this.updateUserDto.setUsername(user.getUsername());
            }
        }

        getRestTemplate().put(requestUrl, updateUserDto);
        return true;
    }

    @Override
    public String createCacheKey() {
        // Reads the DTO's email, which loadDataFromNetwork may have replaced, so the key can
        // differ before and after a load.
        return "update current user " + updateUserDto.getEmail();
    }
}
