/*
 * Creates AdminControlRepository instances, each wired to the AdminDao that adminDaoProvider
 * returns at that moment.
 */
package com.brivofen.evoucher.change.data.repositories;

import com.brivofen.evoucher.change.data.local.dao.AdminDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class AdminControlRepository_Factory implements Factory<AdminControlRepository> {
  private final Provider<AdminDao> adminDaoProvider;

  public AdminControlRepository_Factory(Provider<AdminDao> adminDaoProvider) {
    this.adminDaoProvider = adminDaoProvider;
  }

  @Override
  public AdminControlRepository get() {
    // The DAO is fetched on every call, while newInstance lets a caller pass an AdminDao directly
    // without any provider.
    return newInstance(adminDaoProvider.get());
  }

  public static AdminControlRepository_Factory create(Provider<AdminDao> adminDaoProvider) {
    return new AdminControlRepository_Factory(adminDaoProvider);
  }

  public static AdminControlRepository newInstance(AdminDao adminDao) {
    return new AdminControlRepository(adminDao);
  }
}
