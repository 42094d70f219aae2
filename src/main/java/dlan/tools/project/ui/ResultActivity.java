package dlan.tools.project.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 投屏结果页，断开连接时随投屏页面一起关闭
 */
public class ResultActivity extends AppCompatActivity {
}
