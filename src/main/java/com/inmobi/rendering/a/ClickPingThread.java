/*
 * Sends one click ping on its own thread. run fills a fresh h object through b.a().a, and only
 * when config.f is false builds a ClickRequest and passes it with the handler to ClickHandler.a.
 * Any exception is caught, so a failure just ends the thread.
 */
package com.inmobi.rendering.a;

import com.inmobi.commons.core.configs.h;

public final class ClickPingThread
    extends Thread {
    final ClickHandler handler;
    final String url;
    final boolean flag;
    
    public ClickPingThread(ClickHandler handler,String url,boolean flag){
        this.handler=handler;
        this.url=url;
        this.flag=flag;
    }
    
    public final void run(){
        try{
            h config=new h();
            com.inmobi.commons.core.configs.b.a().a(config,null);
            if(!config.f){
                // The third argument is false here and true in WebViewClickPingThread. The last
                // argument, ClickHandler.j.a plus one, is read when run starts, not when the
                // thread is built.
                ClickRequest request=new ClickRequest(url,flag,false,ClickHandler.j.a+1);
                (new StringBuilder()).append("Received click (").append(request.b).append(") for pinging over HTTP");
                ClickHandler.a(handler,request);
            }
        }
        catch(Exception e){
        	new StringBuilder("SDK encountered unexpected error in pinging click; ").append(e.getMessage());
        }
    }
}
