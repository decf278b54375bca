/*
 * Draws one line of text on a transparent SurfaceView and scrolls it sideways from a background
 * thread. setText measures the text with paint settings read from SpfresUtils and resets its
 * position. startDrawThread then starts a DrawThread whose loop moves posX by speed each frame,
 * wraps it at the edges and redraws. onDraw runs separately on the UI thread every 100 ms and
 * slides the gradient shader from setGradientColors, so the colours flow while the text scrolls.
 * posX, paused, displayText and textPaint are shared by the UI thread and the draw thread.
 */
package com.vallelia.barrage.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.vallelia.barrage.R;
import com.vallelia.barrage.utils.ScreenUtils;
import com.vallelia.barrage.utils.SpfresUtils;

/**
 * 自定义弹幕 surfaceview
 */
public class BarrageView extends SurfaceView implements SurfaceHolder.Callback {

    private TextPaint textPaint;
    private int textColor;
    private boolean looping;
    private int alignMode; // alignMode ALIGN_LEFT,ALIGN_RIGHT
    /**
     * -1 makes getmDirection read the stored preference instead; initView sets it to 0.
     */
    private int direction = -1; // direction :0 , right->left;1: left->right
    public Context context;
    private String displayText;
    private Typeface typeface = Typeface.DEFAULT;
    /**
     * Pixels that posX moves per frame; getSepX falls back to the stored Speed only while this is
     * 0, but drawFrame always uses the field.
     */
    public int speed=0;
    private int textWidth=0;
    private int textBottom=0;
    /**
     * X where drawText starts the text; written by setDisplayText, updatePosition and the draw
     * thread.
     */
    public int posX=0;
    /**
     * Belongs to the view, not to a thread, so stopDrawThread leaves it true until the next
     * startDrawThread resumes.
     */
    private boolean paused = false;
    String content = "";
    private SurfaceHolder holder;
    private LinearGradient gradient;
    private float gradientOffset;
    private ScrollListener scrollListener;

    public BarrageView(Context context) {
        this(context, null);
    }


    public String getString() {
        return content;
    }



    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setmDirection(int mDirection) {
        this.direction = mDirection;
    }

    public int getmDirection() {
        if(direction==-1) {
            return SpfresUtils.getDircention(context);
        }else {
            return  direction;
        }
    }

    public void setmTextColor(int mTextColor) {
        this.textColor = mTextColor;
    }

    public int getmTextColor() {
        return textColor;
    }

    public void setmTextSize(float mTextSize) {

    }

    public float getmTextSize() {
        return SpfresUtils.getWordsize(context);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Matrix matrix = new Matrix();
        // 实现背景流动功能，点滴式移动。
        gradientOffset +=  getMeasuredWidth() / 10  ;
        if (gradientOffset > getMeasuredWidth() *2 ) {
            // 使得背景刚能填充。
            gradientOffset = -getMeasuredWidth() ;
        }
        matrix.setTranslate(gradientOffset, 0);
        if (gradient != null){
            gradient.setLocalMatrix(matrix);
        }
        // 延迟100毫秒后刷新。
        postInvalidateDelayed(100);
    }

    public void setOnScrollXListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface ScrollListener {
        public void onEdgeReached();
    }

    public void setSepX(int sepX) {
        this.speed = sepX;
    }

    public int getSepX() {
        if(speed==0) {
            return  SpfresUtils.getSpeed(context);
        }else {
            return  speed;
        }
    }

    /**
     * Lowest posX seen since the last setText; the edge test for directions other than 0 compares
     * against it.
     */
    int minX=0;

    /**
     * Null or empty input becomes "", so displayText is never null afterwards; this must run
     * before startDrawThread, since drawFrame draws displayText.
     */
    public void setText(String s) {
        this.content = s;
        minX=0;
        if (!TextUtils.isEmpty(s)) {
            setDisplayText(s);
        } else {
            setDisplayText("");
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
        // Only sets the flag on an existing thread; a thread whose run loop has already ended is
        // not restarted by this.
        if(drawThread!=null){
            drawThread.running=true;
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if(drawThread!=null){
            drawThread.running=false;
        }
    }

    public BarrageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    private DrawThread    drawThread;
    /**
     * Stopping first keeps at most one DrawThread moving posX, and resumeDrawing clears the paused
     * flag that stopDrawThread set.
     */
    public void    startDrawThread(){
        stopDrawThread();
         drawThread = new DrawThread(holder);
         drawThread.setPriority(Thread.MAX_PRIORITY);
        drawThread.start() ;
        drawThread.resumeDrawing();
    }
    public void    stopDrawThread(){
        if(drawThread!=null){
            drawThread.pauseDrawing();
            drawThread.running=false;
        }
        // The thread ends after its current frame, so a board has one draw thread at most; the
        // next startDrawThread creates a fresh one.
        drawThread=null;
    }
    /**
     * Loops drawFrame until running is false, moving and drawing through the outer view's fields.
     */
    public class DrawThread extends Thread {

        private SurfaceHolder holder;
        public boolean running = false;
        public DrawThread(SurfaceHolder holder) {
            this.holder = holder;
            running = true;
        }

        public void drawFrame() {
            Canvas canvas = null;
            try {
                // Serialises frames when an old thread finishes its last frame while a new one has
                // already started on the same holder.
                synchronized (holder) {
                    canvas = holder.lockCanvas();
                    int padLeft = getPaddingLeft();
                    int padTop = getPaddingTop();
                    int padRight = getPaddingRight();
                    int padBottom = getPaddingBottom();
                    int contentWidth = getWidth() - padLeft - padRight;
                    int contentHeight = getHeight() - padTop - padBottom;
                    // Vertical middle of the padded area; the baseline goes half of
                    // dpToPx(textBottom) below it.
                    int centerVertical = padTop + contentHeight / 2;
                    if (!paused) {
                        // update posX
                        if (direction == 0) {

                            // Example for direction 0 with contentWidth 1000, textWidth 300 and
                            // speed 20, starting at 0: posX falls by 20 per frame, reaches -300
                            // after 15 frames, then jumps to 1000 so the text re-enters from the
                            // right.
                            if (posX<=-textWidth) {
                                if(!looping) {
                                    // Only when looping is false: the message makes stopDrawThread
                                    // run on the handler's thread instead of inside this loop.
                                    handler.sendEmptyMessage(100);
                                }
                                posX = contentWidth;
                            } else {
                                posX-=speed;
                            }
                        } else {
                            // Other directions move right and restart fully left of the view once
                            // the text's left x reaches the right edge.
                            if (posX >= contentWidth) {
                                if(!looping) {
                                    handler.sendEmptyMessage(100);
                                }
                                posX = -textWidth;
                            } else {
                                posX+=speed;
                            }
                        }

                    }
                    // Checked on every frame, paused or not; for direction 0 the listener fires
                    // whenever posX equals contentWidth, as it does in the frame of each wrap.
                    if (direction == 0) {
                        if (posX == contentWidth) {
                            if (scrollListener != null) {
                                scrollListener.onEdgeReached();
                                Log.e("joker", "rightMin: " + minX + "contentWidth" + contentWidth);
                            }
                        }
                        if (posX < minX) {
                            minX = posX;
                        }
                    }else{
                        // minX starts at 0, so the first wrap to -textWidth (e.g. -300) only
                        // records it; later wraps land on -300 again and fire the listener.
                        if (posX ==minX) {
                            if (scrollListener != null) {
                                scrollListener.onEdgeReached();
                                Log.e("joker", "rightMin: " + minX + "contentWidth" + contentWidth);
                            }
                        }
                        if (posX < minX) {
                            minX = posX;
                        }
                    }

                    // lockCanvas gives null while no surface is ready: then nothing is drawn.
                    if (canvas != null) {
                        // CLEAR mode wipes the previous frame to transparent, so earlier text
                        // positions leave no trail.
                        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                        canvas.drawText(displayText, posX, centerVertical + dpToPx(getContext(), textBottom) / 2, textPaint);
                        holder.unlockCanvasAndPost(canvas);
                    }
                }
            }catch (Exception e){
                // The exception is printed and swallowed, so the run loop goes on to the next
                // frame.
                e.printStackTrace();
            }
        }

        public void pauseDrawing() {
            paused = true;
        }

        public void resumeDrawing() {
            paused = false;
        }

        @Override
        public void run() {
            // There is no sleep between frames, so speed counts pixels per frame and the pace on
            // screen follows how fast frames are produced.
            while (running) {
                drawFrame();
            }
        }
    }
    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that built
     * the view; message 100 from the draw thread is handled there.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==100){
                stopDrawThread();
            }
        }
    };
    public BarrageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView(attrs, defStyle);
    }



    /**
     * Sets fixed starting values (looping true, alignMode 0, direction 0), reads speed from
     * preferences, registers this view for surface callbacks and prepares the text paint.
     */
    private void initView(final AttributeSet attrs, int defStyle) {
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.BarrageView, defStyle, 0);
        textColor = getmTextColor();
        getmTextSize();
        looping = true;
        alignMode = 0;
        direction = 0;
        speed = getSepX();
        a.recycle();

        holder = getHolder();
        holder.addCallback(this);

        textPaint = new TextPaint(); // 画笔是要处理文字
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG); // 设置画笔为抗锯齿
        textPaint.setTextAlign(Paint.Align.LEFT); // 设置绘制原则 left center right 都表示绘制中心点位置
        textPaint.setTypeface(getTypeface()); // 设置画笔字体
        // A surface on top with a translucent format lets the cleared pixels show whatever lies
        // behind the view.
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSLUCENT); // 设置背景透明
        // A SurfaceView skips onDraw unless told otherwise, and onDraw moves the text gradient.
        setWillNotDraw(false);
    }

    /**
     * The gradient runs from startColor at x 0 to endColor at the view's measured width at call
     * time, repeating past it, and as a shader it overrides the plain colour set just above. Text
     * size and the other paint settings are refreshed from preferences, but textWidth is not
     * re-measured.
     */
    public void setGradientColors(int endColor, int startColor) {
        textPaint.setTextSize(dpToPx(getContext(), getmTextSize()));
            textPaint.setColor(getmTextColor());
            textPaint.setStrokeWidth(0.5f);
            textPaint.setFakeBoldText(true);
            textPaint.setTypeface(getTypeface());
        gradient = new LinearGradient(0,0,getMeasuredWidth(),0,startColor,endColor, Shader.TileMode.REPEAT);
        textPaint.setShader(gradient);
    }

    protected void setDisplayText(String displayText) {
        this.displayText = displayText;
        if (this.displayText.isEmpty()){
            this.displayText ="";
        }
        textPaint.setTextSize(dpToPx(getContext(), getmTextSize()));
        textPaint.setColor(getmTextColor());
        textPaint.setStrokeWidth(0.5f);
        textPaint.setFakeBoldText(true);
        textPaint.setTypeface(getTypeface());
        // textWidth sets the wrap points in drawFrame; textBottom, the font's bottom extent, sets
        // the baseline offset.
        textWidth=(int)textPaint.measureText(this.displayText);
        textBottom=(int)textPaint.getFontMetrics().bottom;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // With alignMode 0, as initView sets, the text starts at x 0; otherwise it starts at the
        // display width less horizontal padding.
        if (alignMode == 0) {
            posX = 0;
        } else {
            posX = width - getPaddingLeft() - getPaddingRight();
        }
    }

    /**
     * Rounds to the nearest pixel: 15 dp at density 1.5 gives 22.5 + 0.5, truncated to 23.
     */
    public static int dpToPx(Context c, float dp) {
        float density = c.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Puts the text just outside the side it enters from: at the screen width for direction 0, or
     * fully left of x 0 otherwise. It uses the screen width, not contentWidth, so the entry point
     * ignores padding and the view's own width.
     */
    public void updatePosition() {

        if (direction == 0) {
            posX = ScreenUtils.getScreenWidth(getContext());
        } else {
            posX = -textWidth;
        }
    }


}
