/*
 * Shows a chat transcript in a RecyclerView: user messages become plain text rows, and assistant
 * messages are split into code blocks, tables and markdown paragraphs, each shown as its own child
 * view. The constructor assembles and orders the markdown plugins once and freezes them into
 * `renderer`. `onBindViewHolder` reads that renderer back for every paragraph it has to draw. On
 * each bind, the message text is cut into a segment list. Segments that match those kept in the
 * holder's `pendingItems` under the same `selectedId` keep their views, so a streaming reply only
 * rebuilds its changed tail. The message status drives the pulsing header, the copy button and
 * whether an unclosed trailing code fence is held back as raw text.
 */
package com.smarthome.ai.ui;



import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.f_2;
import com.smarthome.ai.model.AiMessage;
import com.smarthome.ai.model.AiMessageRole;
import com.smarthome.ai.model.AiMessageStatus;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.Markwon;
import io.noties.markwon.core.CorePlugin;
import io.noties.markwon.core.MarkwonTheme;



import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.chat.support.TypographyConfigModule;
import app.chat.support.StatusItem;
import app.chat.support.CodeLabel;
import app.chat.support.TextItemViewHolder;
import app.chat.support.Alignment;
import app.chat.support.ChatConversationViewHolder;








import app.callback.CallbackDispatcher;

import androidx.core.content.res.ResourcesCompat;

import androidx.core.content.ContextCompat;

import app.update.CalendarUtils;




public class AiMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * `getItemViewType` maps role USER to TYPE_USER, and every other role, including a null role,
     * to TYPE_BOT.
     */
    private static final int TYPE_USER = 1;
    private static final int TYPE_BOT = 2;

    /**
     * Backing list whose order defines adapter positions; nothing in this adapter modifies it, so
     * code that changes it must also notify the adapter.
     */
    public final ArrayList<AiMessage> messages = new ArrayList<>();

    /**
     * Markdown renderer for the assistant bubbles, built from the plugin
     * set assembled in the constructor.
     */
    public final Markwon renderer;

    /**
     * Only the application context is used here, and only to read the screen density for pixel
     * sizes.
     */
    public AiMessageAdapter(@NonNull AiChatActivity activity) {
        super();
        Context context = activity.getApplicationContext();
        // Block-quote style: 1dp line.
        final float density = context.getResources().getDisplayMetrics().density;
        final int quoteLineWidth = (int) (1 * density + 0.5f); // 1dp line width
        // Markwon orders the plugins itself (core first) and runs their theme, span and render
        // hooks for every paragraph.
        this.renderer = Markwon.builder(context)
                .usePlugin(CorePlugin.create())
                .usePlugin(new AbstractMarkwonPlugin() {
                    @Override
                    public void configureTheme(@NonNull MarkwonTheme.Builder builder) {
                        builder.blockQuoteWidth(quoteLineWidth);
                    }
                })
                .usePlugin(new TypographyConfigModule())
                .build();
    }

    /**
     * Splits a stretch of non-code text at blank lines (two consecutive '\n') and appends one
     * CodeLabel per non-empty section: kind 2 when f_2.n returns a result for the section, else
     * kind 0. For "a\n\n\nb", end stops at index 1, giving "a"; start moves to 3, the loop skips
     * the stray '\n' to 4, and "b" runs to the end. Null or empty input adds nothing.
     */
    public static void parseBlocks(ArrayList<CodeLabel> out, @Nullable String block) {
        if (block == null || block.isEmpty()) return;
        int length = block.length();
        int start = 0;
        while (start < length) {
            while (start < length && block.charAt(start) == '\n') start++;
            if (start >= length) return;
            int end = start;
            // Find the next blank line; -1 when the block runs to the end.
            while (true) {
                // A blank line needs two characters, so once fewer than two remain the rest is one
                // final section. For that reason "a\n" yields "a\n", and phase 2 trims the newline
                // later.
                if (end + 1 >= length) {
                    end = -1;
                    break;
                }
                if (block.charAt(end) == '\n' && block.charAt(end + 1) == '\n') break;
                end++;
            }
            String section = block.substring(start, end >= 0 ? end : length);
            if (!section.isEmpty()) {
                final int sectionKind;
                boolean hasTable = f_2.n(section) != null;
                if (hasTable) {
                    sectionKind = 2;
                } else {
                    sectionKind = 0;
                }
                out.add(new CodeLabel(sectionKind, section));
            }
            if (end < 0) return;
            // Skips both newlines of the blank line; any further newlines are eaten by the skip
            // loop at the top.
            start = end + 2;
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        AiMessage message = messages.get(position);
        return message.role == AiMessageRole.USER ? TYPE_USER : TYPE_BOT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_USER) {
            View view = inflater.inflate(2131558589, parent, false);
            return new TextItemViewHolder(view);
        }
        View view = inflater.inflate(2131558588, parent, false);
        return new ChatConversationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AiMessage message = messages.get(position);
        if (holder instanceof TextItemViewHolder) {
            TextItemViewHolder userHolder = (TextItemViewHolder) holder;
            String content = message.content;
            // A null content shows as an empty row rather than failing.
            userHolder.textView.setText(content != null ? content : "");
            return;
        }
        if (!(holder instanceof ChatConversationViewHolder)) return;

        ChatConversationViewHolder botHolder = (ChatConversationViewHolder) holder;
        String content = message.content;
        if (content == null) content = "";
        // Computed once here for the early exit on an empty streaming reply; the header block
        // below derives the same condition again.
        boolean processing = message.status == AiMessageStatus.STREAMING
                || message.status == AiMessageStatus.PROCESSING;
        AiMessageStatus s = message.status;
        if (s == AiMessageStatus.COMPLETED && !TextUtils.isEmpty(content)) {
            TextUtils.isEmpty(null);
        }
        // Header row. Three-way switch:
        //   FAILED                  → hide the actions row, show the failure title.
        //   STREAMING / PROCESSING  → pulsing "generating" label.
        //   otherwise               → static "completed" label.
        {
            AiMessageStatus status = message.status;
            if (status == AiMessageStatus.FAILED) {
                botHolder.actionsView.setVisibility(View.GONE);
                botHolder.actionsView.clearAnimation();
                botHolder.actionsView.setAlpha(1f);
                botHolder.titleView.setVisibility(View.VISIBLE);
                botHolder.titleView.setText(2131951693);
            } else {
                botHolder.titleView.setVisibility(View.GONE);
                botHolder.actionsView.setVisibility(View.VISIBLE);
                boolean isProcessing = message.status == AiMessageStatus.STREAMING
                        || message.status == AiMessageStatus.PROCESSING;
                if (isProcessing) {
                    botHolder.iconView.setImageResource(2131231087);
                    botHolder.subtitleView.setText(2131951682);
                    // The pulse is created once per holder and reused. It fades from alpha 1 to
                    // 0.35 over 700 ms and reverses forever, so one full cycle takes 1.4 s.
                    if (botHolder.fadeAnimation == null) {
                        AlphaAnimation fade = new AlphaAnimation(1f, 0.35f);
                        fade.setDuration(700);
                        fade.setRepeatMode(Animation.REVERSE);
                        fade.setRepeatCount(Animation.INFINITE);
                        botHolder.fadeAnimation = fade;
                    }
                    // Streaming rebinds arrive often, so the animation is started only when none
                    // is attached; restarting it on each bind would keep snapping the header back
                    // to full alpha.
                    if (botHolder.actionsView.getAnimation() == null) {
                        botHolder.actionsView.startAnimation(botHolder.fadeAnimation);
                    }
                } else {
                    // Stop the pulse explicitly and restore full opacity.
                    botHolder.actionsView.clearAnimation();
                    botHolder.actionsView.setAlpha(1f);
                    botHolder.iconView.setImageResource(2131231089);
                    botHolder.subtitleView.setText(2131951681);
                }
            }
        }
        // Copy button: only for completed replies with content.
        {
            boolean showCopy = (message.status == AiMessageStatus.COMPLETED
                    && !content.isEmpty());
            // When the button is hidden its listener is also cleared, so a recycled holder never
            // keeps a handler bound to another message's text.
            botHolder.arrowView.setVisibility(showCopy ? View.VISIBLE : View.GONE);
            if (showCopy) {
                // The listener captures this holder and the content as it is at this bind; every
                // rebind replaces it with the current text.
                botHolder.arrowView.setOnClickListener(
                        new com.google.android.material.snackbar.a_2(7, botHolder, content));
            } else {
                botHolder.arrowView.setOnClickListener(null);
            }
        }
        // Identity key, highest precedence first: wire id → local id →
        // request id (role-prefixed) → identity hash.
        String selectedId;
        // Prefixes keep the sources apart: id "7" and localId "7" give "id:7" and "lid:7". The
        // identityHashCode key only matches the same object instance, so a replacement AiMessage
        // with no ids gets a new key and a full rebuild.
        if (message.id != null) {
            selectedId = "id:" + message.id;
        } else if (message.localId != null) {
            selectedId = "lid:" + message.localId;
        } else if (message.requestId != null) {
            String role = message.role != null ? message.role.name() : "?";
            selectedId = "rid:" + role + ":" + message.requestId;
        } else {
            selectedId = "noid:" + System.identityHashCode(message);
        }
        // Empty bubble while still generating: clear the body and stop here.
        if (content.isEmpty()) {
            // An empty reply that is not processing falls through with no segments, and the
            // reconciler removes every child. Here the id is stored and pendingItems is emptied,
            // so the next bind of this message starts from zero children.
            if (processing) {
                botHolder.container.removeAllViews();
                botHolder.selectedId = selectedId;
                botHolder.pendingItems.clear();
                return;
            }
        }

        // While the reply is still arriving, an unclosed trailing code fence
        // is split off and shown as raw text.
        String flowTail2 = null;
        {
            AiMessageStatus currentStatus = message.status;
            if (currentStatus == AiMessageStatus.COMPLETED
                    || currentStatus == AiMessageStatus.FAILED) {
                // finished replies have no open fence to hold back
            } else {
                int flowTail = -1;
                // Each line-leading ``` toggles open/closed, and flowTail ends as the start of the
                // last unmatched opener, or -1. In "```a\nb\n```\nc" the opener at 0 is closed by
                // the fence at 7, giving -1. In "text\n```java\ncode" the fence at 5 stays open,
                // so flowTail is 5.
                for (int flowTagPos = 0; flowTagPos < content.length(); flowTagPos += 3) {
                    flowTagPos = content.indexOf("```", flowTagPos);
                    if (flowTagPos < 0) break;
                    // Only a ``` at the start of a line opens or closes a fence.
                    boolean lineLeadingFence =
                            (flowTagPos == 0) || (content.charAt(flowTagPos - 1) == '\n');
                    if (!lineLeadingFence) {
                        continue;
                    }
                    if (flowTail < 0) {
                        flowTail = flowTagPos;
                    } else {
                        flowTail = -1;
                    }
                }
                // The markdown path sees only the text before the open fence, here "text\n"; the
                // tail "```java\ncode" becomes a kind 3 segment shown literally.
                if (flowTail >= 0) {
                    String safePrefix = content.substring(0, flowTail);
                    flowTail2 = content.substring(flowTail);
                    content = safePrefix;
                }
            }
        }
        // Phase 1: split into code fences, tables and text sections.
        final ArrayList<StatusItem> segments = new ArrayList<>();
        // Phase 1 kinds: 0 text, 1 fenced code body, 2 table.
        final ArrayList<CodeLabel> phase1 = new ArrayList<>();
        if (!TextUtils.isEmpty(content)) {
            // Only complete fences match codeFencePattern; its group 1 is the body without the
            // fence lines or info string. Text between and after fences is split further by
            // parseBlocks.
            Matcher fenceMatcher = codeFencePattern.matcher(content);
            int lastEnd = 0;
            while (fenceMatcher.find()) {
                if (fenceMatcher.start() > lastEnd) {
                    parseBlocks(phase1, content.substring(lastEnd, fenceMatcher.start()));
                }
                final String body = fenceMatcher.group(1);
                phase1.add(new CodeLabel(1, body));
                lastEnd = fenceMatcher.end();
            }
            if (lastEnd < content.length()) {
                parseBlocks(phase1, content.substring(lastEnd));
            }
        }
        // Phase 2: build the segment list.
        for (int pi = 0; pi < phase1.size(); pi++) {
            CodeLabel entry = phase1.get(pi);
            final int code = entry.code;
            final String label = entry.label;
            if (code == 0) {
                // Trim leading+trailing newlines.
                int s3 = 0;
                // Only '\n' is trimmed, so a section of spaces alone still becomes a segment.
                int e3 = label.length();
                while (s3 < e3 && label.charAt(s3) == '\n') s3++;
                while (s3 < e3 && label.charAt(e3 - 1) == '\n') e3--;
                String trimmed = label.substring(s3, e3);
                if (!trimmed.isEmpty()) {
                    int headCheck = 0;
                    int headLimit = trimmed.length();
                    while (headCheck < headLimit && (trimmed.charAt(headCheck) == ' ' || trimmed.charAt(headCheck) == '\t'))
                        headCheck++;
                    boolean headingMarker = headCheck < headLimit && trimmed.charAt(headCheck) == '#';
                    segments.add(new StatusItem(trimmed, 0, headingMarker));
                }
            } else if (code == 2) {
                segments.add(new StatusItem(label, 2, false));
            } else {
                segments.add(new StatusItem(label, 1, false));
            }
        }
        // Push the trailing unclosed fence as a raw-text entry.
        if (!TextUtils.isEmpty(flowTail2)) {
            // Added last, after the held-back prefix's segments, because it came from the end of
            // the content.
            segments.add(new StatusItem(flowTail2, 3, false));
        }
        // ── incremental child-view reconciler ──
        // Identical leading entries of the same message keep their views.
        int childCount = 0;
        // firstMismatch becomes the length of the common prefix. Previous [text A, code B] against
        // new [text A, code B', text C] gives 1, and with a different selectedId it stays 0.
        int firstMismatch = 0;
        if (TextUtils.equals(botHolder.selectedId, selectedId)) {
            childCount = Math.min(botHolder.pendingItems.size(), segments.size());
            while (firstMismatch < childCount) {
                StatusItem prev = (StatusItem) botHolder.pendingItems.get(firstMismatch);
                StatusItem curr = segments.get(firstMismatch);
                boolean equal;
                if (curr == null) equal = false;
                else
                    equal = prev.code == curr.code && prev.selected == curr.selected && TextUtils.equals(prev.label, curr.label);
                if (!equal) break;
                firstMismatch++;
            }
        }
        // Clamp to the live child count.
        childCount = Math.min(firstMismatch, botHolder.container.getChildCount());
        int ci = childCount;
        int total = segments.size();
        int prevN = botHolder.pendingItems.size();
        int inChildren = botHolder.container.getChildCount();
        // Tables that are still tables at the same position are updated in place.
        while (ci < total && ci < prevN && ci < inChildren) {
            StatusItem cur = segments.get(ci);
            StatusItem old = (StatusItem) botHolder.pendingItems.get(ci);
            if (cur.code != 2 || old.code != 2) break;
            View child = botHolder.container.getChildAt(ci);
            if (!(child instanceof PipeTableView)) break;
            CallbackDispatcher d = f_2.n(cur.label);
            if (d == null) break;
            ((PipeTableView) child).setTableData((String[][]) d.payload, (Alignment[]) d.target);
            ci++;
        }
        // Always trim live children down to `ci`.
        {
            // Every child from ci on is dropped, so appending below puts segment oi at child index
            // oi. The next bind's prefix match relies on that alignment.
            int liveTotal = botHolder.container.getChildCount();
            if (liveTotal > ci) {
                botHolder.container.removeViews(ci, liveTotal - ci);
            }
        }
        // Append segments beyond ci.
        for (int oi = ci; oi < segments.size(); oi++) {
            StatusItem e = segments.get(oi);
            int kindCode = e.code;
            Context ctx = botHolder.context;
            String label = e.label;
            View ordered;
            if (kindCode == 1) {
                // Code block: horizontally scrolling monospace text.
                HorizontalScrollView scroller = new HorizontalScrollView(ctx);
                ordered = scroller;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The spacing block at the end of this loop overwrites topMargin for every
                // segment; only this 6dp bottomMargin survives.
                params.bottomMargin = params.topMargin = botHolder.dpToPx(6);
                ordered.setLayoutParams(params);
                ordered.setHorizontalScrollBarEnabled(true);
                ordered.setBackgroundResource(2131230842);
                int horizontalPadding = botHolder.dpToPx(10);
                int verticalPadding = botHolder.dpToPx(8);
                ordered.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                TextView codeText = new TextView(ctx);
                codeText.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The code font is loaded once per holder and cached; any exception or a null
                // result falls back to Typeface.MONOSPACE.
                if (botHolder.typeface == null) {
                    Typeface typeface = null;
                    try {
                        typeface = ResourcesCompat.getFont(ctx, 2131296256);
                    } catch (Exception ignored) {
                        // fall back to the system monospace font below
                    }
                    if (typeface == null) {
                        typeface = Typeface.MONOSPACE;
                    }
                    botHolder.typeface = typeface;
                }
                codeText.setTypeface(botHolder.typeface);
                codeText.setTextColor(ContextCompat.getColor(ctx, 2131100577));
                codeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                codeText.setHorizontallyScrolling(true);
                codeText.setText(label);
                codeText.setTextIsSelectable(true);
                scroller.addView(codeText);
            } else if (kindCode == 2) {
                PipeTableView table = new PipeTableView(ctx);
                ordered = table;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.bottomMargin = params.topMargin = botHolder.dpToPx(6);
                ordered.setLayoutParams(params);
                // Parsed again from the label; when f_2.n returns null the table view is added
                // without data.
                CallbackDispatcher parsed = f_2.n(label);
                if (parsed != null) {
                    table.setTableData((String[][]) parsed.payload, (Alignment[]) parsed.target);
                }
            } else {
                // Handles both text segments (kind 0) and the literal fence tail (kind 3).
                TextView paragraph = new TextView(ctx);
                paragraph.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                paragraph.setTextColor(ContextCompat.getColor(ctx, 2131100577));
                paragraph.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                paragraph.setLetterSpacing(-0.022285715f);
                paragraph.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
                paragraph.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE);
                // Non-heading text gets a 24dp line height; a section that starts with '#' keeps
                // the TextView's default.
                if (!e.selected) {
                    CalendarUtils.applyLineHeight(paragraph, botHolder.dpToPx(24));
                }
                paragraph.setTextIsSelectable(true);
                // Only kind 0 goes through markdown; the unclosed fence tail is set verbatim
                // further down so its partial code is not misparsed.
                if (e.code != 3) {
                    // Normalize bullet characters to markdown list markers.
                    if (!TextUtils.isEmpty(label)) {
                        // Bullet glyphs become markdown list markers with the indent kept: "  •
                        // item" becomes "  - item". The whitespace after the glyph is replaced by
                        // a single space.
                        label = bulletPattern.matcher(label).replaceAll("$1- ");
                    }
                    Markwon markdownRenderer = this.renderer;
                    if (label == null) {
                        throw new NullPointerException("input must not be null");
                    }
                    // A new document is parsed for every paragraph, so references never carry
                    // over between segments.
                    Spanned rendered = markdownRenderer.render(markdownRenderer.parse(label));
                    // When rendering yields no text for a non-empty label, the raw label is shown
                    // instead so the bubble is not left blank.
                    if (TextUtils.isEmpty(rendered) && !TextUtils.isEmpty(label)) {
                        rendered = new SpannableStringBuilder(label);
                    }
                    // Runs the plugins' beforeSetText and afterSetText hooks around setText.
                    markdownRenderer.setParsedMarkdown(paragraph, rendered);
                } else {
                    paragraph.setText(label);
                }
                ordered = paragraph;
            }
            // Top margin depends on this segment and the one before it.
            android.view.ViewGroup.LayoutParams baseLp = ordered.getLayoutParams();
            if (baseLp instanceof android.view.ViewGroup.MarginLayoutParams) {
                android.view.ViewGroup.MarginLayoutParams lp = (android.view.ViewGroup.MarginLayoutParams) baseLp;
                final int baseTop;
                if (oi <= 0) {
                    baseTop = 0;
                } else {
                    StatusItem cur = segments.get(oi);
                    StatusItem prev = segments.get(oi - 1);
                    if (cur.code == 0 && cur.selected) baseTop = botHolder.dpToPx(20);
                    else
                        baseTop = (cur.code == 1 || cur.code == 2) ? 0 : (prev.code == 0 && prev.selected) ? botHolder.dpToPx(10) : (prev.code == 1 || prev.code == 2) ? botHolder.dpToPx(10) : botHolder.dpToPx(10);
                }
                lp.topMargin = baseTop;
                ordered.setLayoutParams(baseLp);
            }
            // Appended at the end, which is index oi because children were trimmed to ci.
            botHolder.container.addView(ordered);
        }
        // These are stored for the next bind's prefix comparison; pendingItems must keep mirroring
        // the container's children one to one.
        botHolder.selectedId = selectedId;
        botHolder.pendingItems.clear();
        botHolder.pendingItems.addAll(segments);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof ChatConversationViewHolder) {
            // Stop the pulse so a recycled bubble does not keep animating.
            ChatConversationViewHolder botHolder = (ChatConversationViewHolder) holder;
            View actions = botHolder.actionsView;
            actions.clearAnimation();
            actions.setAlpha(1f);
        }
    }

    /**
     * Multiline mode: the opening ``` must start a line and may carry an info string. The body is
     * matched lazily up to the first line that is exactly ```, so consecutive fences do not merge.
     */
    public static final Pattern codeFencePattern = Pattern.compile(
            "(?m)^```[^\\n]*\\n([\\s\\S]*?)\\n```$");
    /**
     * Matches a line's leading tabs or spaces, then one of three bullet glyphs and the whitespace
     * after it; group 1 keeps the indent.
     */
    public static final Pattern bulletPattern =
            Pattern.compile("(?m)^([\\t ]*)[•·∙]\\s+");

}
