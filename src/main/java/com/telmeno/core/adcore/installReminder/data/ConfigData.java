/*
 * Plain getter/setter bean holding three separate pairs of prompt flag and delay. A key missing
 * from the parsed response leaves its delay at 0 and its flag false.
 */
package com.telmeno.core.adcore.installReminder.data;

/** The install-reminder settings from the server: per ad source, whether to prompt and after how many seconds (fastjson bean). */
public class ConfigData {

    private int promptingTime;
    private boolean prompt;
    /**
     * The gdt pair and the common pair are stored apart from promptingTime and prompt; nothing
     * here falls back from one pair to another.
     */
    private int gdtPromptingTime;
    private boolean gdtPrompt;
    private int commonPromptingTime;
    private boolean commonPrompt;

    public int getPromptingTime() { return promptingTime; }
    public void setPromptingTime(int promptingTime) { this.promptingTime = promptingTime; }
    public boolean isPrompt() { return prompt; }
    public void setPrompt(boolean prompt) { this.prompt = prompt; }
    public int getGdtPromptingTime() { return gdtPromptingTime; }
    public void setGdtPromptingTime(int gdtPromptingTime) { this.gdtPromptingTime = gdtPromptingTime; }
    public boolean isGdtPrompt() { return gdtPrompt; }
    public void setGdtPrompt(boolean gdtPrompt) { this.gdtPrompt = gdtPrompt; }
    public int getCommonPromptingTime() { return commonPromptingTime; }
    public void setCommonPromptingTime(int commonPromptingTime) { this.commonPromptingTime = commonPromptingTime; }
    public boolean isCommonPrompt() { return commonPrompt; }
    public void setCommonPrompt(boolean commonPrompt) { this.commonPrompt = commonPrompt; }
}
