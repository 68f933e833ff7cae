/*
 * Does the same ping work as ClickPingThread on its own thread, but the ClickRequest also carries
 * a parameter map. run checks config.f, and only when it is false builds the request and passes it
 * with the handler to ClickHandler.a.
 */
package com.inmobi.rendering.a;

import com.inmobi.commons.core.configs.h;

import java.util.Map;

final class ClickPingThreadWithMap extends Thread{

	final String url;
	final Map params;
	final boolean flag;
	final ClickHandler handler;
	
	ClickPingThreadWithMap(ClickHandler clickhandler, String s, Map map){
        this.handler = clickhandler;
        url = s;
        params = map;
        // Always true; this constructor takes no flag.
        flag = true;
    }
	
	public final void run(){
        try{
        	h config=new h();
            com.inmobi.commons.core.configs.b.a().a(config,null);
            if(!config.f){
            	// ClickHandler.j.a plus one is read at run time, not at construction.
            	ClickRequest request = new ClickRequest(url,params,flag,ClickHandler.j.a + 1);
            	(new StringBuilder()).append("Received click (").append(request.b).append(") for pinging over HTTP");
            	ClickHandler.a(handler,request);
            }
        }catch(Exception e){
        	new StringBuilder("SDK encountered unexpected error in pinging click; ").append(e.getMessage());
        	// Unlike the other ping threads, this one also wraps the exception in d.b and passes
        	// it to d.c.a().a.
        	com.inmobi.commons.core.d.c.a().a(new com.inmobi.commons.core.d.b(e));
        }
	}
	
}
