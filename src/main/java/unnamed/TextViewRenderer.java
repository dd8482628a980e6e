package unnamed;

import android.widget.TextView;

import com.quavafen.template.StringCipher;

/**
 * TextView 渲染器
 * <p>
 * 负责按格式渲染 TextView 的显示文本，数值为负时交由 ViewUtils 处理。
 */
public class TextViewRenderer extends BaseRenderer {

    /**
     * 构造函数
     * 
     * @param textView TextView 实例
     */
    public TextViewRenderer(TextView textView) {
        super(textView);
    }

    /**
     * 渲染显示文本
     * 
     * @param value 数值
     */
    @Override
    public void render(int value) {
        TextView textView = getTextView();
        if (textView != null) {
            textView.setText(String.format(StringCipher.decrypt(""), value));
        }
        if(value < 0){
            ViewUtils.hide(textView);
        }
    }

    
}
