// Stand-in: shells of Google Mobile Ads SDK internal types (and the ExoPlayer / protobuf-lite / Dagger pieces it bundles) that only the app.core library pieces name; only the members they name.
package app.core;

import java.util.Map;
import java.util.concurrent.Executor;

final class MessageChannel {
    AsyncResult engineFuture;

    void ensureOpen() {
    }
}

final class ActiveViewUnit {
}

interface MessageHandler<T> {
}

final class UpdateActiveViewHandler implements MessageHandler<Object> {
    UpdateActiveViewHandler(ActiveViewTracker tracker) {
    }
}

final class UntrackActiveViewHandler implements MessageHandler<Object> {
    UntrackActiveViewHandler(ActiveViewTracker tracker) {
    }
}

final class AsyncResults {
    static AsyncResult transform(AsyncResult future, HandlerRegistration function, Executor executor) {
        return null;
    }
}

final class HandlerRegistration {
    HandlerRegistration(String name, MessageHandler<Object> handler) {
    }
}

final class AdExecutors {
    static Executor workerExecutor;
    static Executor callbackExecutor;
    static AsyncExecutor sharedExecutor;
}

interface AsyncExecutor extends Executor {
}

interface AsyncResult<T> {
}

interface AdLoaderBase {
    Object getRequestComponent();

    AsyncResult loadAd(AdRequestData adRequest, ComponentBuilderFactory serviceBuilder, Object sdkConfig);
}

interface RequestComponent<AdT> {
    AdPipeline<AdT> getPipeline();
}

final class AdRequestData {
    Object settings;
}

interface ComponentBuilderFactory<T> {
    Builder<T> create(Object settings);

    interface Builder<T> {
        T build();
    }
}

interface AdPipeline<T> {
    Object createRequest();

    AsyncResult<T> process(Object request);
}

final class AdRequestInfoBuilder {
    CharSequence title;
    CharSequence body;
    CharSequence caption;
    CharSequence footer;
    CharSequence label;
    byte[] data;
    Integer widthPx;
    Integer heightPx;
    Integer marginTopPx;
    Integer marginLeftPx;
    Integer marginBottomPx;
    Integer marginRightPx;
    Integer paddingPx;
    Integer radiusPx;
    Integer colorArgb;
    CharSequence hint;
    CharSequence tag;
    CharSequence url;
}

final class CompareUtil {
    static boolean equal(Object a, Object b) {
        return false;
    }
}

abstract class ProtoMessage<M extends ProtoMessage<M, B>, B> {
    /**
     * Stores nothing in this stub, unlike protobuf-lite, which records the default instance under
     * its class so that later lookups by class can find it.
     */
    static <T extends ProtoMessage<?, ?>> void registerDefaultInstance(Class<T> clazz, T defaultInstance) {
    }

    /**
     * Always gives null in this stub, unlike protobuf-lite, whose createBuilder returns a new
     * builder for the message type.
     */
    final B createBuilder() {
        return null;
    }

    public abstract Object dynamicMethod(int method, Object input, Object extra);
}

interface ProtoContract {
}

final class ConfigBuilder {
    ConfigBuilder(ConfigProto defaultInstance) {
    }
}

final class PrimarySettings {
}

final class SecondarySettings {
}

final class StatusVerifier {
    static StatusVerifier INSTANCE;
}

final class SchemaInfo {
    SchemaInfo(Object defaultInstance, String info, Object[] objects) {
    }
}

final class QueuedRequest {
    Object target;
    Object payload;
}

interface RequestHandler {
    void handle(Object target, Object payload, RequestCallback callback, tasks.CompletionListener listener);
}

interface RequestCallback {
}

final class SourceGroup {
}

interface RequestItem {
}

final class PendingRequest {
}

final class RequestResponse {
}

interface DependencyProvider {
    Object get();
}

interface InstanceSource {
    Object provide();
}

interface ViewBinder {
}

interface EventRouter {
}

final class ExecutorListener<T> {
    ExecutorListener(T listener, Executor executor) {
    }
}

interface SignalSourceProvider {
    SignalSource provide();
}

interface SignalSource {
}

final class Flag<T> {
}

final class FeatureFlags {
    static Flag<Boolean> signalSourceEnabled;
}

final class AdsRuntime {
    static AdsRuntime instance;
    Map<Flag<Boolean>, Boolean> flags;
}

class MessageBuilder<M, B> {
    MessageBuilder(M defaultInstance) {
    }
}

final class SettingsProto {
    static SettingsProto getDefaultInstance() {
        return null;
    }
}

class BaseRenderTask {
    BaseRenderTask(RenderTaskParams params) {
    }
}

final class RenderTaskParams {
}

interface AdContainer {
    Object getController();
}

interface AdController {
    boolean isLoaded();
}

final class ResponseInfo {
}

interface ViewCallbacks {
}
