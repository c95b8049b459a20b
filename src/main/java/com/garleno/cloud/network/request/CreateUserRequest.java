/*
 * Registers a user by posting a CreateUserDto and reports whether the server answered 201 Created.
 */
package com.garleno.cloud.network.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garleno.cloud.network.dto.CreateUserDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

import org.springframework.http.HttpStatus;

public class CreateUserRequest extends BaseCloudRequest<Boolean> implements CacheKeyCreator {

    private final CreateUserDto createUserDto;

    public CreateUserRequest(@NonNull CreateUserDto createUserDto) {
        super(Boolean.class,  "users");
        this.createUserDto = createUserDto;
    }

    @Nullable
    @Override
    public Boolean loadDataFromNetwork() {
        // Only 201 gives true, so a 200 reply gives false. The String body is read but not used.
        return getRestTemplate().postForEntity(requestUrl, createUserDto, String.class).getStatusCode().value() == HttpStatus.CREATED.value();
    }

    @Override
    public String createCacheKey() {
        // Keyed by username with no space after "create user", so the username "bob" gives "create
        // userbob".
        return "create user" + createUserDto.getUsername();
    }
}
