/*
 * Does the same configuration check and ClickRequest hand-off as ClickPingThread on its own
 * thread. The one difference is true as the third ClickRequest argument, the case its message
 * calls pinging in WebView. Exceptions are caught and the thread ends.
 */
package com.inmobi.rendering.a;

import com.inmobi.commons.core.configs.h;

public final class WebViewClickPingThread extends Thread {
	final ClickHandler handler;
	final String url;
	final boolean flag;
	
	public WebViewClickPingThread(ClickHandler clickhandler,String s,boolean value){
        handler = clickhandler;
        url = s;
        flag = value;
    }
	
	public final void run(){
		try{
			h config = new h();
	        com.inmobi.commons.core.configs.b.a().a(config,null);
	        if(!config.f){
	        	// The last argument, ClickHandler.j.a plus one, is read inside run, so it uses
	        	// that field's value when the thread runs.
	        	ClickRequest request = new ClickRequest(url,flag,true,ClickHandler.j.a + 1);
	        	(new StringBuilder()).append("Received click (").append(request.b).append(") for pinging in WebView");
	        	ClickHandler.a(handler,request);	
	        }
		}catch(Exception e){
        	new StringBuilder("SDK encountered unexpected error in pinging click over WebView; ").append(e.getMessage());
		}
	}
}
