/*
 * Fills the two injected fields of a VideoPlayerFragment, first the cache provider and then the
 * OkHttp client. Each provider is asked once per injectMembers() call, and each result is assigned
 * through a static setter.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.video;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class VideoPlayerFragment_MembersInjector implements MembersInjector<VideoPlayerFragment> {
  private final Provider<VideoCacheProvider> videoCacheProviderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Only the providers are kept, so the client and cache provider are fetched when injection runs,
   * not when the injector is made.
   */
  public VideoPlayerFragment_MembersInjector(Provider<VideoCacheProvider> videoCacheProviderProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.videoCacheProviderProvider = videoCacheProviderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static MembersInjector<VideoPlayerFragment> create(Provider<VideoCacheProvider> videoCacheProviderProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new VideoPlayerFragment_MembersInjector(videoCacheProviderProvider, okHttpClientProvider);
  }

  @Override
  public void injectMembers(VideoPlayerFragment instance) {
    injectVideoCacheProvider(instance, videoCacheProviderProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
  }

  public static void injectVideoCacheProvider(VideoPlayerFragment instance, VideoCacheProvider videoCacheProvider) {
    instance.videoCacheProvider = videoCacheProvider;
  }

  /**
   * Callers can use this setter alone to give the fragment a specific OkHttpClient without any
   * provider.
   */
  public static void injectOkHttpClient(VideoPlayerFragment instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }
}
