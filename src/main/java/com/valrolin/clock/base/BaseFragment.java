package com.valrolin.clock.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment {

    public T binding;

    /**
     * Stays true until init() has run for the current view. onDestroyView sets it back, so a
     * recreated view gets init() again.
     */
    private boolean isFirstLoad = true;

    /**
     * Same weak-reference scheme as the activity handler. The fragment is created before any view
     * exists, and a collected fragment's messages are dropped.
     */
    protected final Handler mHandler = new BaseHandler(this);

    private static class BaseHandler extends Handler {
        private final WeakReference<BaseFragment> mFragment;

        BaseHandler(BaseFragment fragment) {
            mFragment = new WeakReference<>(fragment);
        }

        @Override public void handleMessage(Message msg) {
            if (null == mFragment.get()) {
                return;
            }
            mFragment.get().todo(msg);
        }
    }

    protected void todo(Message msg) {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            //获取泛型中的Class对象
            Class<?> tClass = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
            try {
                // Uses the one-argument inflate, so the binding root has no parent and is not
                // attached. The container argument is not used.
                binding = (T) tClass.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater()); //反射
            } catch (Exception e) {
                throw new IllegalStateException("Cannot inflate " + tClass.getName(), e);
            }
        }

        if (needEvent()) {
            EventBus.getDefault().register(this);
        }

        // This root becomes the fragment's view.
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume of each view runs init(). Later resumes, for example after
        // returning from another screen, skip it.
        if (isFirstLoad) {
            // 设置 Fragment 界面显示相关数据
            init();
            isFirstLoad = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with the registration in onCreateView, so a fragment whose view is rebuilt
        // registers and unregisters once per view.
        if (needEvent()) {
            EventBus.getDefault().unregister(this);
        }

        isFirstLoad = true;

    }

    protected boolean needEvent() {
        return false;
    }

    protected void sendMessageToHandler(int what, @Nullable Object dataObject) {
        Message message = new Message();
        message.what = what;
        message.obj = dataObject;

        sendMessageToHandler(message);
    }

    protected void sendMessageToHandler(Message message) {
        mHandler.sendMessage(message);
    }

    /**
     * A delay of 0 posts immediately. Any other value, for example 1000, delivers about one second
     * later.
     */
    protected void sendEmptyMessageDelayed(int event, long delay) {
        if (0 == delay) {
            mHandler.sendEmptyMessage(event);
        } else {
            mHandler.sendEmptyMessageDelayed(event, delay);
        }
    }

    /**
     * Removes every queued message carrying this what code.
     */
    protected void removeMessages(int what) {
        if (mHandler.hasMessages(what)) {
            mHandler.removeMessages(what);
        }
    }

    /**
     * Called from onResume rather than onCreateView, so binding is already set when it runs.
     */
    protected void init(){}



}
