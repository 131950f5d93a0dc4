package cl.reign.smu.sso.data.local
