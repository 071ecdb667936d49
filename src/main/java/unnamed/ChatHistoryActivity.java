/*
 * Shows the stored chat sessions. onCreate builds a ChatHistoryViewModel, which reads the sessions
 * once as it is made. It then hosts sessionsScreen in a plain TextView through ComposeHost.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** The sessions screen, opened by the chat tab's 历史对话; back closes it. */
public class ChatHistoryActivity extends Activity {
    ComposeHost host;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChatHistoryViewModel viewModel = new ChatHistoryViewModel(this);
        TextView view = new TextView(this);
        setContentView(view);
        host = new ComposeHost(view);
        host.setContent((composer, changed) -> {
            BalanceScreenHelper.sessionsScreen(viewModel, (ComposerLike) composer, 0);
            return null;
        });
    }
}
