/*
 * Builds InputViewModel objects for Dagger from three Providers: a CropRepository, an
 * InputRepository and a SavedStateHandle. Each get() call reads a value from every Provider and
 * passes them to newInstance, which calls the constructor. The static create() only wraps the
 * three Providers. newInstance also lets a caller that already holds the dependencies build the
 * view model directly.
 */
package com.brivofen.evoucher.change.view.fragment.input;

import androidx.lifecycle.SavedStateHandle;

import com.brivofen.evoucher.change.data.repositories.InputRepository;
import com.brivofen.evoucher.change.data.repositories.crop.CropRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InputViewModel_Factory implements Factory<InputViewModel> {
  private final Provider<CropRepository> cropRepositoryProvider;

  private final Provider<InputRepository> inputRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public InputViewModel_Factory(Provider<CropRepository> cropRepositoryProvider,
      Provider<InputRepository> inputRepositoryProvider, Provider<SavedStateHandle> stateProvider) {
    this.cropRepositoryProvider = cropRepositoryProvider;
    this.inputRepositoryProvider = inputRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public InputViewModel get() {
    // The Providers are read here, not in the constructor, so every get() gets its dependencies
    // when it is called; whether they are new or shared depends on how each Provider is scoped.
    return newInstance(cropRepositoryProvider.get(), inputRepositoryProvider.get(), stateProvider.get());
  }

  public static InputViewModel_Factory create(Provider<CropRepository> cropRepositoryProvider,
      Provider<InputRepository> inputRepositoryProvider, Provider<SavedStateHandle> stateProvider) {
    return new InputViewModel_Factory(cropRepositoryProvider, inputRepositoryProvider, stateProvider);
  }

  public static InputViewModel newInstance(CropRepository cropRepository,
      InputRepository inputRepository, SavedStateHandle state) {
    return new InputViewModel(cropRepository, inputRepository, state);
  }
}
