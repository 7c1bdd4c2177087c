package com.valrolin.clock.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * T must appear in the subclass's own extends clause. getGenericSuperclass looks only one level
 * up, so a class that extends a concrete subclass without its own type argument gets no binding.
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {

    /**
     * Assigned in onCreate before init() runs, so init() can already reach the views through it.
     */
    public T binding;

    /**
     * Built by the field initialiser, so it exists before onCreate. It is tied to the Looper of
     * the thread that constructs the activity.
     */
    protected final Handler mHandler = new BaseHandler(this);

    private static class BaseHandler extends Handler {
        /**
         * A weak reference, so a pending delayed message does not keep a finished activity
         * reachable.
         */
        private final WeakReference<BaseActivity> mActivity;

        BaseHandler(BaseActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override public void handleMessage(Message msg) {
            if (null == mActivity.get()) {
                return;
            }
            mActivity.get().todo(msg);
        }
    }

    /**
     * Receives every message sent through the helpers below on the handler's thread. The default
     * does nothing.
     */
    protected void todo(Message msg) {

    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // For a class declared as extending BaseActivity<ActivityAlarmBinding>, this gives that
        // parameterized type, and argument 0 is ActivityAlarmBinding.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            //获取泛型中的Class对象
            Class<?> tClass = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
            try {
                // inflate is static, so null is passed as the receiver. The binding must declare
                // exactly inflate(LayoutInflater), as the generated bindings do.
                binding = (T) tClass.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater()); //反射
                setContentView(binding.getRoot());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Runs after setContentView, so styling and init() work on the inflated views.
        initImmersionBar();
        init();

        if (needEvent()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Messages still queued would reach todo() on a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);

        // Mirrors the check in onCreate, so each register has exactly one matching unregister.
        if (needEvent()) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected abstract void init();


    protected void initImmersionBar() {
        // Dark status-bar icons. 0.2f is the status-bar alpha ImmersionBar uses when dark icons
        // are not available. keyboardEnable lets the layout make room for the soft keyboard.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).keyboardEnable(true).init();
    }

    /**
     * Return true to stay registered with EventBus from onCreate until onDestroy.
     */
    protected boolean needEvent() {
        return false;
    }

    protected void sendMessageToHandler(int what, @Nullable Object dataObject) {
        Message message = new Message();
        message.what = what;
        message.obj = dataObject;

        sendMessageToHandler(message);
    }

    /**
     * The same as the two-argument form, but delivery waits delay milliseconds.
     */
    protected void sendMessageToHandler(int what, @Nullable Object dataObject, long delay) {
        Message message = new Message();
        message.what = what;
        message.obj = dataObject;

        mHandler.sendMessageDelayed(message, delay);
    }

    protected void sendMessageToHandler(Message message) {
        mHandler.sendMessage(message);
    }

    /**
     * A delay of 0 posts immediately. Any other value, such as 500, delivers after about half a
     * second.
     */
    protected void sendEmptyMessageDelayed(int event, long delay) {
        if (0 == delay) {
            mHandler.sendEmptyMessage(event);
        } else {
            mHandler.sendEmptyMessageDelayed(event, delay);
        }
    }

    /**
     * Removes every queued message with this what code.
     */
    protected void removeMessages(int what) {
        if (mHandler.hasMessages(what)) {
            mHandler.removeMessages(what);
        }
    }

    /**
     * Formats the minute and second fields of the instant t in the default time zone. With a
     * whole-hour offset, 125000 ms gives "02:05", and hours are dropped, so 3725000 ms also gives
     * "02:05".
     */
    public String time(long t) {
        SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(t);
        return format.format(calendar.getTime());
    }

}
